// Stand-in for the remote ad-switch service's splash settings (the library is not served here): what
// the splash screen sets before SMHolder's splash shows it.
package com.dotools.switchmodel.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.dotools.switchmodel.SMADVTypeEnum;

public class SplashViewBuilder {

    private final Activity activity;
    private String ttNativePosID;
    private String ttMoreNativePosID;
    private String txNativePosID;
    private int countDownDuration;
    private boolean isShowVip;
    private SMSplashCallBack callBack;
    private ViewGroup viewGroup;
    private boolean onlyShowLogoMode;
    private SMADVTypeEnum[] advOrderArr;

    public SplashViewBuilder(Activity activity) {
        this.activity = activity;
    }

    public SplashViewBuilder setTtNativePosID(String ttNativePosID) {
        this.ttNativePosID = ttNativePosID;
        return this;
    }

    public SplashViewBuilder setTtMoreNativePosID(String ttMoreNativePosID) {
        this.ttMoreNativePosID = ttMoreNativePosID;
        return this;
    }

    public SplashViewBuilder setTxNativePosID(String txNativePosID) {
        this.txNativePosID = txNativePosID;
        return this;
    }

    /** Seconds the logo stays in logo-only mode. */
    public SplashViewBuilder setCountDownDuration(int countDownDuration) {
        this.countDownDuration = countDownDuration;
        return this;
    }

    /**
     * This value is only stored. The builder has no getter for it, so SMHolder's splash never
     * reads it and never calls onVipClick.
     */
    public SplashViewBuilder setIsShowVip(boolean isShowVip) {
        this.isShowVip = isShowVip;
        return this;
    }

    public SplashViewBuilder setCallBack(SMSplashCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public SplashViewBuilder setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        return this;
    }

    public SplashViewBuilder setOnlyShowLogoMode(boolean onlyShowLogoMode) {
        this.onlyShowLogoMode = onlyShowLogoMode;
        return this;
    }

    public SplashViewBuilder setADVOrderArr(SMADVTypeEnum[] advOrderArr) {
        this.advOrderArr = advOrderArr;
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The position id of the given ad type. */
    public String getPosID(SMADVTypeEnum type) {
        switch (type) {
            case TT_ADV:
                return ttNativePosID;
            case TT_MORE_ADV:
                return ttMoreNativePosID;
            default:
                return txNativePosID;
        }
    }

    public int getCountDownDuration() {
        return countDownDuration;
    }

    public SMSplashCallBack getCallBack() {
        return callBack;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public boolean isOnlyShowLogoMode() {
        return onlyShowLogoMode;
    }

    public SMADVTypeEnum[] getADVOrderArr() {
        return advOrderArr;
    }
}

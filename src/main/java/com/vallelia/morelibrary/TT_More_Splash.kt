/*
 * Loads a splash ad sized to the screen through TTAdSdk, puts its view into the caller's container
 * and reports its lifecycle to a TTSplashListener. The flags isClose and isSkip are reset on every
 * load. isSkip stops a skip followed by the time-over callback from reporting onTimeOver twice.
 * Once the ad has loaded it gets three listeners: interaction events go to the caller, a click-eye
 * listener shrinks and moves the container, and a card listener ends the click-eye animation when
 * card material is ready. The container is cleared before the splash view is added, so it holds at
 * most one ad.
 */
package com.vallelia.morelibrary

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup

import api.splash.Splash_API_TT_MORE

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.ISplashCardListener
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.vallelia.morelibrary.util.TTUIUtils

class TT_More_Splash : Splash_API_TT_MORE() {

    private var isClose = false
    /**
     * Public, so code outside can read whether the current ad was skipped. It is set only by
     * onAdSkip.
     */
    var isSkip = false

    /**
     * The request gives the image size in screen pixels and the template view size in dp. Width
     * and height both come from TTUIUtils using the application context. The mediation slot is
     * muted at half volume, with bid notification and the shake button turned on.
     */
    override fun LoadSplash(
        activity: Activity,
        adposid: String,
        container: ViewGroup,
        listener: TTSplashListener
    ) {
        // Reset before each request, so a skip in an earlier ad does not suppress onTimeOver for
        // this one.
        isClose = false
        isSkip = false
        //STEP1:获取广告管理器
        val ttAdManager = TTAdSdk.getAdManager()
        //STEP2.创建TTAdNative对象
        val mTTAdNative = ttAdManager.createAdNative(activity)
        //STEP3:创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
                .setCodeId(adposid) //广告id
                .setImageAcceptedSize(
                    TTUIUtils.getScreenWidthInPx(activity.applicationContext),
                    TTUIUtils.getScreenHeightInPx(activity.applicationContext)
                ) //图片尺寸为屏幕像素尺寸
                //模板广告期望的视图大小,单位dp
                .setExpressViewAcceptedSize(
                    TTUIUtils.getScreenWidthDp(activity.applicationContext).toFloat(),
                    TTUIUtils.px2dip(
                        activity.applicationContext,
                        TTUIUtils.getScreenHeight(activity.applicationContext)
                    ).toFloat()
                )
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.5f)
                        .setBidNotify(true)
                        .setSplashShakeButton(true) //是否为摇一摇开屏
                        .build()
                )
                .setAdCount(1)
                .build()
        //step4:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String?) {
                listener.onError(code,message)
            }

            // A timeout is reported through onError with a fixed code and message, so the caller
            // handles failure and timeout on one path.
            override fun onTimeout() {
                listener.onError(686,"jrttTimeout")
            }

            override fun onSplashAdLoad(ad: TTSplashAd?) {
                // onLoaded is reported before the ad is checked for null. Every listener call
                // below uses a safe call, so a null ad adds no listeners and no view.
                listener.onLoaded()
                ad?.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {
                       listener.onClicked()
                    }

                    override fun onAdShow(view: View?, type: Int) {
                        listener.onShow()
                    }

                    override fun onAdSkip() {
                        // The flag is set before onTimeOver is forwarded. If onAdTimeOver arrives
                        // later, it sees the flag and stays silent. Example: skip gives one
                        // onTimeOver, and the later time-over gives none.
                        isSkip = true
                        listener.onTimeOver()
                    }

                    override fun onAdTimeOver() {
                        // Without a prior skip, a natural end of the countdown reports onTimeOver
                        // exactly once.
                        if (!isSkip){
                            listener.onTimeOver()
                        }
                    }
                })
                ad?.setSplashClickEyeListener(object : ISplashClickEyeListener {
                    override fun onSplashClickEyeAnimationStart() {}

                    override fun onSplashClickEyeAnimationFinish() {}

                    override fun isSupportSplashClickEye(isSupport: Boolean): Boolean {
                        Log.i("TT_More_Splash", "isSupportSplashClickEye:$isSupport")
                        //容器缩小为点睛尺寸并移到屏幕内偏移位置
                        val splashClickEyeSizeToDp = ad.splashClickEyeSizeToDp
                        // The click-eye size array is read in dp as width at index 0 and height at
                        // index 1, then converted to pixels through TTUIUtils.dp2px.
                        val layoutParams = container.layoutParams
                        layoutParams.height = TTUIUtils.dp2px(activity, splashClickEyeSizeToDp[1])
                        layoutParams.width = TTUIUtils.dp2px(activity, splashClickEyeSizeToDp[0])
                        container.layoutParams = layoutParams
                        container.setBackgroundColor(Color.parseColor("#55000000"))
                        // Moves the shrunken container 200 pixels right and 200 pixels down from
                        // its laid-out position. The container's layout is not changed by this.
                        container.translationX = 200f
                        container.translationY = 200f
                        // The animation is ended at once after resizing, and then false is
                        // returned to the SDK.
                        ad.splashClickEyeAnimationFinish()
                        return false
                    }
                })
                ad?.setSplashCardListener(object : ISplashCardListener {
                    override fun setSupportSplashClickEye(isSupport: Boolean) {
                        Log.i("TT_More_Splash", "setSupportSplashClickEye:$isSupport")
                    }

                    // Ends the click-eye animation from the card path as well, once card material
                    // is ready.
                    override fun onSplashEyeReady() {
                        //卡片素材加载完成后，结束开屏的点睛动画。
                        ad.splashClickEyeAnimationFinish()
                    }

                    override fun getActivity(): Activity {
                        return activity
                    }

                    override fun onSplashClickEyeClose() {}
                })
                // Clears any earlier splash view first, so a repeated load does not stack views in
                // the same container.
                container.removeAllViews()
                //获取开屏广告视图
                val splashView: View? = ad?.splashView
                // If the ad or its view is null, the container is left empty after the clear.
                if (splashView != null) {
                    container.addView(splashView)
                }
            }
        })
    }
}

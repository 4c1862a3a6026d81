// Stand-in for the ad SDK's ad manager (the SDK is not served here): every ad loader it creates
// answers each load with onError, as when no ad fills.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {

    /** Error code and message of a load that no ad fills. */
    public static final int NO_AD_CODE = 20001;
    public static final String NO_AD_MSG = "no ad filled";

    public TTAdNative createAdNative(Context context) {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(NO_AD_CODE, NO_AD_MSG);
                    }
                });
            }

            @Override
            public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(NO_AD_CODE, NO_AD_MSG);
                    }
                });
            }
        };
    }
}

// Stand-in for the ad SDK's splash ad (the SDK is not served here; no ad ever fills, so nothing
// implements it).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {

    View getSplashView();

    /** Width and height, in dp, of the small view the splash shrinks to. */
    int[] getSplashClickEyeSizeToDp();

    void splashClickEyeAnimationFinish();

    void setSplashInteractionListener(AdInteractionListener listener);

    void setSplashClickEyeListener(ISplashClickEyeListener listener);

    void setSplashCardListener(ISplashCardListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}

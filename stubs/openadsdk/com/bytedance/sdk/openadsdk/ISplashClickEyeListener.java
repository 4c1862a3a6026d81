// Stand-in for the ad SDK's splash shrink-animation listener (the SDK is not served here).
package com.bytedance.sdk.openadsdk;

public interface ISplashClickEyeListener {

    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();

    boolean isSupportSplashClickEye(boolean isSupport);
}

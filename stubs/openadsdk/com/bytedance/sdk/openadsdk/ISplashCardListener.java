// Stand-in for the ad SDK's splash card listener (the SDK is not served here).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface ISplashCardListener {

    void setSupportSplashClickEye(boolean isSupport);

    void onSplashEyeReady();

    Activity getActivity();

    void onSplashClickEyeClose();
}

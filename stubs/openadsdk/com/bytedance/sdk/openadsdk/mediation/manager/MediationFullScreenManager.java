// Stand-in for the ad SDK's mediation state of a full-screen video ad (the SDK is not served here).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager {

    boolean isReady();

    MediationAdEcpmInfo getShowEcpm();
}

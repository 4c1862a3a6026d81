// Stand-in for the ad SDK's eCPM record of a shown ad (the SDK is not served here).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {

    String getEcpm();

    String getSdkName();

    String getSlotId();
}

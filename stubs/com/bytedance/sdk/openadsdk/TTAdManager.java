// Stand-in for the Pangle ad SDK's manager: only the version call that MediationSdk logs.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    public String getSDKVersion() {
        return "3.8.1.0";
    }
}

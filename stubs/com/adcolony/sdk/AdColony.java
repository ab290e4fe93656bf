// Stand-in for the AdColony ad SDK: only the version call that MediationSdk logs.
package com.adcolony.sdk;

public class AdColony {
    public static String getSDKVersion() {
        return "4.5.0";
    }
}

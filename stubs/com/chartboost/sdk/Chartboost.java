// Stand-in for the Chartboost ad SDK: only the version call that MediationSdk logs.
package com.chartboost.sdk;

public class Chartboost {
    public static String getSDKVersion() {
        return "8.2.1";
    }
}

// Stand-in for the InneractiveAdManager ad SDK: only the version call that MediationSdk logs.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static String getVersion() {
        return "7.8.3";
    }
}

// Stand-in for the InMobiSdk ad SDK: only the version call that MediationSdk logs.
package com.inmobi.sdk;

public class InMobiSdk {
    public static String getVersion() {
        return "9.2.0";
    }
}

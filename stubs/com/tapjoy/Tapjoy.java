// Stand-in for the Tapjoy ad SDK: only the version call that MediationSdk logs.
package com.tapjoy;

public class Tapjoy {
    public static String getVersion() {
        return "12.8.1";
    }
}

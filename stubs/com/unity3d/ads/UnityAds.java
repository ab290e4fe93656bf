// Stand-in for the UnityAds ad SDK: only the version call that MediationSdk logs.
package com.unity3d.ads;

public class UnityAds {
    public static String getVersion() {
        return "3.7.5";
    }
}

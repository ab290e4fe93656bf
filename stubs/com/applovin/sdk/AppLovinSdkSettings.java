// Stand-in for AppLovin's SDK settings: logs the verbose logging flag it is given.
package com.applovin.sdk;

import android.util.Log;

public class AppLovinSdkSettings {
    public void setVerboseLogging(boolean verbose) {
        Log.i(AppLovinSdk.TAG, "setVerboseLogging " + verbose);
    }
}

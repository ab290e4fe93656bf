/*
 * Callback that MAX calls when its initialization finishes; it writes one verbose log line and
 * ignores the configuration.
 */
package com.appsflyer;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/** Logs that MAX is initialized. */
final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.v("appsflyer_MediationSdk", "MAX initialized");
    }
}

// Stand-in for the Adjust attribution SDK: no attribution server here. It keeps the config it is
// started with, logs each tracked event and lifecycle call, and has no attribution until one comes.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    static final String TAG = "Adjust";
    private static AdjustConfig config;
    private static AdjustAttribution attribution;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "started in " + config.environment + " with token " + config.appToken);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "trackEvent " + event.eventToken + " revenue " + event.revenue + " " + event.currency + " order " + event.orderId);
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }
}

/*
 * Thin wrapper over one SharedPreferences file named after the app package with the suffix
 * ".android_core". It stores and reads strings and gives the wall-clock time in whole seconds.
 * Every method takes a Context and treats a null one as nothing stored, returning the default
 * instead.
 */
package com.appsflyer.events;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint({"ApplySharedPref"})
class ReportPrefs {
    private static SharedPreferences prefs;

    // Cached statically on first use, so only the first Context passed decides which file is
    // opened; synchronized so two threads can't both create it.
    private static synchronized SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + ".android_core", 0);
        }
        return prefs;
    }

    public static void saveString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        // commit writes to disk before returning, which is what the ApplySharedPref lint
        // suppression on the class allows.
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPrefs(context).getString(key, defaultValue);
    }

    public static int currentTimeSeconds() {
        // Seconds since the epoch cut to int, the unit used for event times and "sessiontime".
        return (int) (System.currentTimeMillis() / 1000);
    }
}

/*
 * Reads and writes string values in one private SharedPreferences file, which is created lazily
 * and cached in a static field, and reports whether the app was built debuggable. A null context
 * makes reads return the given default and writes do nothing.
 */
package com.appsflyer.adjust;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

@SuppressLint("ApplySharedPref")
public class AdjustPreferences {

    /**
     * Set by getPrefs from the first context it sees; later contexts reuse this instance, so the
     * file name always comes from that first package name.
     */
    private static SharedPreferences prefs;

    public static boolean isDebuggable(Context context) {
        int isDebuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) ? 1 : 0;
        return isDebuggable == 1;
    }

    public static String getStoredString(Context context, String key, String value) {
        if (context == null) {
            return value;
        }
        return getPrefs(context).getString(key, value);
    }

    public static void putStoredString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putString(key, value).commit();
    }

    private static synchronized SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            String uid = context.getPackageName();
            prefs = context.getSharedPreferences(uid + ".android_adjust", Context.MODE_PRIVATE);
        }
        return prefs;
    }
}

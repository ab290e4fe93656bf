/*
 * Static helpers over a single, lazily opened private SharedPreferences file named after the
 * package plus .android_publish. The class also offers a debuggability check and a per-package key
 * prefix.
 */
package com.appsflyer.publish;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

/**
 * putInt uses commit, which writes synchronously; this annotation silences the lint warning about
 * that.
 */
@SuppressLint("ApplySharedPref")
public class PublishPrefs {
    private static SharedPreferences prefs;

    /** The umeng log is on in a debuggable build. */
    public static boolean isLogEnabled(Context context) {
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }

    /** Keys of the stored values are told apart per package. */
    public static String getKeyPrefix(Context context) {
        return context.getPackageName();
    }

    public static int getInt(Context context, String key, int value) {
        return getPrefs(context).getInt(key, value);
    }

    public static void putInt(Context context, String key, int value) {
        // commit blocks until the value is written, so it is stored when putInt returns.
        getPrefs(context).edit().putInt(key, value).commit();
    }

    /**
     * Synchronized so that concurrent first callers open the preferences only once. After that,
     * the first caller's context decides the file used by every call.
     */
    private static synchronized SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + ".android_publish", Context.MODE_PRIVATE);
        }
        return prefs;
    }
}

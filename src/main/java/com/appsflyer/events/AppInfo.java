/*
 * Looks up this package's PackageInfo on each call and turns a missing package or version name
 * into an empty or zero default.
 */
package com.appsflyer.events;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The package's version as each event batch reports it.
 */
class AppInfo {
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that can't be found by its own name gives null, which both getters below
            // treat as missing.
            return null;
        }
    }

    static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns an empty string, not null, when either the info or its versionName is missing.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }
}

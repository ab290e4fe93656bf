// Stand-in for ironSource's internal device helper: reads Build, the Context's folders, the
// battery broadcast and ANDROID_ID.
package com.ironsource.environment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

public class o_2 {

    public static String getDeviceOEM() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** The OS version. */
    public static String jA() {
        return Build.VERSION.RELEASE;
    }

    /** The brand. */
    public static String dA() {
        return Build.BRAND;
    }

    /** The device type: 2 for a tablet (smallest width 600dp or more), 1 for a phone. */
    public static int cA() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600 ? 2 : 1;
    }

    /** The device id: ANDROID_ID. */
    public static String wb(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The battery level from 0 to 1, or -1 if unknown. */
    public static float Ab(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1f;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1f : level / (float) scale;
    }

    /** The external cache folder, or null if there is none. */
    public static File sb(Context context) {
        return context.getExternalCacheDir();
    }

    /** The internal cache folder's path. */
    public static String ub(Context context) {
        return context.getCacheDir().getPath();
    }
}

// Stand-in for AppLovin's internal permission helper: asks the Context whether a permission is granted.
package com.applovin.impl.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class j_2 {

    public static boolean a(String permission, Context context) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}

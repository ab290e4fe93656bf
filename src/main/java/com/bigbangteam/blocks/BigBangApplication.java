/*
 * Application entry point that keeps the application context for getAppContext and then
 * initializes GameSdk.
 */
package com.bigbangteam.blocks;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.appsflyer.GameSdk;

public class BigBangApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before GameSdk.init runs, so anything that reads getAppContext during that init
        // already gets a value.
        appContext = getApplicationContext();
        // Every SDK layer, logging as the build is debuggable.
        GameSdk.init(this, 0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }
}

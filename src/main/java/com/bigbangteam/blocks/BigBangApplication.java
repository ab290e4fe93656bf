package com.bigbangteam.blocks;

import android.app.Application;
import android.content.Context;

public class BigBangApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}

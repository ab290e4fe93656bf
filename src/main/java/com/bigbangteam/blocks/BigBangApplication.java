package com.bigbangteam.blocks;

import android.app.Application;
import android.content.Context;

import com.appsflyer.events.Events;

public class BigBangApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Event reporting; GameSdk.init(this, ...) takes this line's place when it lands.
        Events.init(this);
    }
}

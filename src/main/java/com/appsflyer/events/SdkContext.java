/*
 * Holds the context set by Events.init and a handler bound to the main looper, which is created at
 * class load. getContext returns null until setContext runs.
 */
package com.appsflyer.events;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SdkContext {
    private final static Handler handler = new Handler(Looper.getMainLooper());
    private static Context context;

    public static void setContext(Context context) {
        SdkContext.context = context;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static Context getContext() {
        return context;
    }

}

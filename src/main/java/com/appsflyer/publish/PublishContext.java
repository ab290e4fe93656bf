/*
 * Static holder for the Application context; getContext returns null until init has been called.
 */
package com.appsflyer.publish;

import android.app.Application;
import android.content.Context;

public class PublishContext {
    private static Context context;

    public static void init(Application application) {
        context = application;
    }

    public static Context getContext() {
        return context;
    }
}

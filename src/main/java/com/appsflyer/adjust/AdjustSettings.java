package com.appsflyer.adjust;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdjustSettings {

    private static Map<String,String> attributionParams = new HashMap<>();
    private static Set<String> knownKeys = new HashSet<>();
    private static Application application;

    public static Map<String,String> getAttributionParams(){
        return attributionParams;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application application) {
        AdjustSettings.application = application;
    }

    /**
     * A null map is ignored and the previous one is kept. Otherwise the caller's map itself is
     * stored and returned by getAttributionParams.
     */
    public static void setAttributionParams(Map<String,String> attrParams){
        if (attrParams != null){
            attributionParams = attrParams;
        }
    }
}

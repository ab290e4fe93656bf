package com.appsflyer.adjust;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdjustSettings {

    private static Map<String,String> tokenMap = new HashMap<>();
    private static Set<String> knownKeys = new HashSet<>();
    private static Application application;

    public static Map<String,String> getTokenMap(){
        return tokenMap;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application application) {
        AdjustSettings.application = application;
    }

    /**
     * A null map is ignored and the previous one is kept. Otherwise the caller's map itself is
     * stored and returned by getTokenMap.
     */
    public static void setTokenMap(Map<String,String> tokens){
        if (tokens != null){
            tokenMap = tokens;
        }
    }
}

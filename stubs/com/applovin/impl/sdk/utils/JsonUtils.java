// Stand-in for AppLovin's internal JSON helpers: reads a string or a string list with a default.
package com.applovin.impl.sdk.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    /** The string under key, or defaultValue if the key is missing or the JSON is null. */
    public static String d(JSONObject json, String key, String defaultValue) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return defaultValue;
        }
        return json.optString(key, defaultValue);
    }

    /** The array under key as a list of strings, or defaultValue if it is missing or no array. */
    public static List<String> a(JSONObject json, String key, List<String> defaultValue) {
        JSONArray array = json != null ? json.optJSONArray(key) : null;
        if (array == null) {
            return defaultValue;
        }
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}

/*
 * Wraps the Adjust SDK. init stores the application, starts Adjust with a sandbox or production
 * config depending on whether the app is debuggable, and reports the acquisition channel and
 * library version through Events. Callers then send events by key: each key is looked up in the
 * token map held by AdjustSettings, and the mapped token becomes an AdjustEvent. trackEvent and
 * the network getters read AdjustSettings.getApplication(), so init should run before them.
 */
package com.appsflyer;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.appsflyer.adjust.AdjustPreferences;
import com.appsflyer.adjust.AdjustSettings;
import com.appsflyer.events.Events;

import java.util.HashMap;
import java.util.Map;

public class AdjustSdk {
    private static final String TAG = "appsflyer_AdjustSdk";
    /**
     * Set only through setOnAttributionChangedListener; it is package-private, so other classes in
     * this package can read it.
     */
    static OnAttributionChangedListener onAttributionChangedListener;


    /**
     * Builds and sends one Adjust event and returns true whenever it is reached, so a false from
     * the public methods only means the key had no token. Revenue is attached only when revenue is
     * at least 0 and currency is non-empty. For example, -1 with "USD" sends no revenue, while 0.0
     * with "USD" records zero revenue.
     */
    private static boolean trackEvent(String key, String token, double revenue, String currency, String orderid) {

        AdjustEvent event = new AdjustEvent(token);
        if (revenue >= 0 && !TextUtils.isEmpty(currency)) {
            event.setRevenue(revenue, currency);
        }
        if (!TextUtils.isEmpty(orderid)) {
            event.setOrderId(orderid);
        }
        Adjust.trackEvent(event);

        // The verbose log line is written only for debuggable builds.
        if (AdjustPreferences.isDebuggable(AdjustSettings.getApplication())) {
            Log.v(TAG, "trackEvent: k--v:" + key + "--" + token + "" + revenue + " currency:" + currency + " orderId:" + orderid);
        }
        return true;
    }

    /**
     * 根据外部key  触发事件
     *
     * @param key     外部key
     */
    public static boolean trackEventByEventKey(String key) {

        // Passes -1.0 and a null currency, so trackEvent attaches no revenue.
        return trackEventByEventKey(key, -1.0, null, null);

    }

    public static boolean trackEventByEventKey(String key, double revenue, String currency) {

        return trackEventByEventKey(key, revenue, currency, null);

    }

    /**
     * 根据外部key  触发事件
     *
     * @param key     外部key
     * @param revenue -1 不统计金额  >=0 统计金额
     * @param currency 国际货币代码
     * @param orderId 订单编号
     */
    public static boolean trackEventByEventKey(String key, double revenue, String currency, String orderId) {

        // A key present in the map goes to trackEvent with its token; a missing key is logged and
        // yields false.
        if (AdjustSettings.getTokenMap().containsKey(key)) {

            return trackEvent(key, AdjustSettings.getTokenMap().get(key), revenue, currency, orderId);

        } else {
            Log.i(TAG, "no token by key: " + key);
        }

        return false;
    }

    /**
     * 根据 内部key 触发事件
     *
     * @param key 内部key
     */
    public static boolean trackEventByInternalKey(String key) {

        return trackEventByInternalKey(key, -1.0, null, null);

    }

    public static boolean trackEventByInternalKey(String key, double revenue, String currency) {

        return trackEventByInternalKey(key, revenue, currency, null);

    }

    /**
     * 根据 内部key 触发事件
     *
     * @param key 内部key
     */
    public static boolean trackEventByInternalKey(String key, double revenue, String currency, String orderId) {

        // Looks the key up in the AdjustSettings token map; a missing key is logged at debug level
        // and yields false.
        if (AdjustSettings.getTokenMap().containsKey(key)) {

            return trackEvent(key, AdjustSettings.getTokenMap().get(key), revenue, currency, orderId);

        } else {
            Log.d(TAG, "no token by key: " + key);
        }


        return false;
    }

    public static void setTrackEventTokenMap(Map<String, String> map) {

        // A null map is replaced by an empty HashMap, so AdjustSettings never receives null from
        // here.
        if (map == null) {
            map = new HashMap<>();
        }

        AdjustSettings.setTokenMap(map);

    }

    public static String getAdjustNetwork() {

        // Reads the stored network name from preferences and falls back to an empty string when
        // none is stored.
        return AdjustPreferences.getStoredString(AdjustSettings.getApplication(), "KEY_ADJUST_NETWORK", "");

    }

    public static String getAdjustNoOrganicNetwork() {

        return AdjustPreferences.getStoredString(AdjustSettings.getApplication(), "KEY_ADJUST_NO_ORGANIC_NETWORK", "");

    }

    public static void init(Application context, String token) {
        // The application is stored first because the other methods read it back through
        // AdjustSettings.getApplication().
        AdjustSettings.setApplication(context);
        Events.init(context);

        // With a null token Adjust is not started, but the channel and version reporting below
        // still run.
        if (token != null) {
            boolean isDebug = AdjustPreferences.isDebuggable(context);
            //创建对象,设置参数
            AdjustConfig config = new AdjustConfig(context, token, isDebug ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION);
            if (isDebug) {
                //打开log开关
                config.setLogLevel(LogLevel.VERBOSE);
            }
            //设置回调
            config.setOnAttributionChangedListener(new AdjustAttributionListener());
            //初始化SDK
            Adjust.onCreate(config);
        }

        Log.v(TAG, "adjust_version: 1.0.21");

//        Adjust 启动时的非自然流量渠道
        String noOrganicNetwork = getAdjustNoOrganicNetwork();
        // A stored non-organic network takes priority; the current Adjust attribution is consulted
        // only when the stored value is empty.
        if (!TextUtils.isEmpty(noOrganicNetwork)) {
            Events.logUserStatus("SdkChannel", noOrganicNetwork, true);
        } else {
            // An exception from reading the attribution is caught and printed, so init continues
            // to the version events.
            try {
                AdjustAttribution adjustAttribution = Adjust.getAttribution();
                String network = "";
                if (adjustAttribution != null) {
                    network = adjustAttribution.network;
                }
                Log.v(TAG, "adjust_onAttribution: " + network);
                // The channel is reported only for a non-empty network that isn't "organic" in any
                // letter case. For example, "Organic" lowercases to "organic" and is skipped,
                // while "SomeNetwork" is logged.
                if (!TextUtils.isEmpty(network) && !TextUtils.equals(network.toLowerCase(), "organic")) {
                    Events.logUserStatus("SdkChannel", network, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Two events are logged under the same event name, one for each event object.
        Events.log("newbyear_lib_ver", new AdjustInfoEvent());
        Events.log("newbyear_lib_ver", new AdjustVersionEvent());
    }


    public static void onResume() {
        Adjust.onResume();
    }

    public static void onPause() {
        Adjust.onPause();
    }

    /**
     * Replaces any listener stored earlier in the static field.
     */
    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }

}

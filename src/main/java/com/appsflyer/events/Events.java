/*
 * A static facade through which every reporting call passes. Each public entry point checks that
 * init has created the reporter, drops empty names, applies EventFilter where required, wraps the
 * input in an event model and hands it to ReportSocket.addEvent with a log type and an immediacy
 * flag. init also starts session timing, whose listener calls back into log and onPause. The login
 * and network methods drive the reporter's connection. Some user events are also forwarded by
 * reflection to another class.
 */
package com.appsflyer.events;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import filter.EventFilter;
import model.AdRevenueEvent;
import model.BaseEvent;
import model.LogEvent;
import model.NormalValueEvent;
import model.UserEvent;
import model.UserStatusEvent;
import timing.AppTimeRecorder;

public class Events {

    static String TAG = "appsflyer_events";

    /**
     * Created only by init(Application); every other entry point returns early while it is null,
     * so nothing is queued before init.
     */
    static ReportSocket eventReport;

    public static void setLogDebug(boolean debug) {
    }

    public static void init() {
    }

    /**
     * Only the first call creates the reporter, logs the version event and starts session timing;
     * later calls only replace the stored context.
     */
    public static void init(Application application) {
        SdkContext.setContext(application);
        if (eventReport == null) {
            eventReport = new ReportSocket();
            Log.v(TAG, "init core_version: 2.0.53");
            // Goes through EventFilter like any public log call and asks for immediate sending.
            log("newbyear_lib_ver", new CoreVersionInfo(), true);

            AppTimeRecorder recorder = new AppTimeRecorder();
            recorder.init(application, new SessionListener());
        }
    }

    public static void log(String eventName, Map<String, Object> eventParam) {
        log(eventName, eventParam, false);
    }

    /**
     * Shared path for map events; needFilter false lets internal callers such as SessionListener
     * bypass EventFilter. A null or empty name is dropped silently.
     */
    static void log(String eventName, Map<String, Object> eventParam, boolean immediately, boolean needFilter) {
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }
        Log.v(TAG, "called log...");
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (needFilter && !EventFilter.getInstance().accept(eventName, eventParam)) {
            Log.v(TAG, "filter pass: " + eventName);
            return;
        }
        reportEvent("NORMAL", new LogEvent(eventName, eventParam), immediately);
    }

    public static void log(String eventName, Map<String, Object> eventParam, boolean immediately) {
        log(eventName, eventParam, immediately, true);
    }


    /**
     * This double overload sends every status, including click, and always requests immediate
     * sending through the two-argument reportEvent.
     */
    public static void logAd(String sdkName, String action, String adid, String ad_type, String status, double revenue) {
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }
        Log.v(TAG, "called logAd...sdk: " + sdkName + " type: " + action + " event: " + status + " revenue: " + revenue);
        reportEvent("AD_EVENT", new AdRevenueEvent(sdkName, action, adid, ad_type, status, revenue));
    }

    public static void logAd(String sdkName, String action, String adid, String ad_type, String status, float revenue) {
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }
        Log.v(TAG, "called logAd...sdk: " + sdkName + " type: " + action + " event: " + status + " revenue: " + revenue);
        // The float overload does not report click statuses; the double overload has no such
        // check.
        if (TextUtils.equals(status, "click")) {
            return;
        }
        reportEvent("AD_EVENT", new AdRevenueEvent(sdkName, action, adid, ad_type, status, revenue));
    }

    public static void logNormal(String eventName, String eventParam) {
        logNormal(eventName, eventParam, false);
    }

    public static void logNormal(String eventName, String eventParam, boolean immediately) {
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }
        Log.v(TAG, "called logNormal...");
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Unlike log, normal-value events have no unfiltered path.
        if (!EventFilter.getInstance().acceptNormal(eventName, eventParam)) {
            Log.v(TAG, "filter pass: " + eventName);
            return;
        }
        reportEvent("NORMAL", new NormalValueEvent(eventName, eventParam), immediately);
    }

    public static void logNormalForJson(String eventName, String eventParam) {
        logNormalForJson(eventName, eventParam, false);
    }

    /**
     * Converts a JSON object string into a flat map, one entry per top-level key with values kept
     * as org.json types, then routes it through the filtered log path. For example, an object with
     * keys a and b gives a two-entry map, while an empty object gives an empty map and nothing is
     * sent. Malformed JSON is printed and dropped.
     */
    public static void logNormalForJson(String eventName, String eventParam, boolean immediately) {
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }
        Log.v(TAG, "called logNormalForJson...");
        try {
            JSONObject jsonObject = new JSONObject(eventParam);
            Iterator<?> keys = jsonObject.keys();
            Map<String, Object> map = new HashMap<>();
            //遍历jsonObject数据，添加到Map对象
            while (keys.hasNext()) {
                String key = (String) keys.next();
                Object value = jsonObject.get(key);
                map.put(key, value);
            }
            if (!map.isEmpty()) {
                log(eventName, map, immediately);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logUserEvent(String eventName, int eventParam) {
        logUserEvent(eventName, eventParam, false);
    }

    public static void logUserEvent(String eventName, int eventParam, boolean immediately) {
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }
        Log.v(TAG, "called logUserEvent...name: " + eventName);
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // The event is queued first, and the same name is then passed to trackEvent.
        reportEvent("USER_EVENT", new UserEvent(eventName, eventParam), immediately);
        trackEvent(eventName);
    }

    public static void logUserStatus(String eventName, String eventParam) {
        logUserStatus(eventName, eventParam, false);
    }

    public static void logUserStatus(String eventName, String eventParam, boolean immediately) {
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }
        Log.v(TAG, "called logUserStatus...name: " + eventName);
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        reportEvent("USER_STATUS", new UserStatusEvent(eventName, eventParam), immediately);
        // Only status names ending in _turn_on are forwarded; for example, push_turn_on is
        // forwarded and push_turn_off is not.
        if (eventName.endsWith("_turn_on")) {
            trackEvent(eventName);
        }
    }

    public static void onLoginStateChanged(boolean logined) {
        Log.v(TAG, "called onLoginStateChanged: " + logined);
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }
        // Passes only the login flag to the reporter; the uid and URL come separately through
        // onLoginSuccess.
        eventReport.setOnline(logined);
    }

    public static void onLoginSuccess(final String uid, final String urlPrefix) {
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }
        // Both values must be non-empty, because LoginSuccessTask reads the last character of
        // urlPrefix.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(urlPrefix)) {
            Log.e(TAG, "uid or urlPrefix is empty");
            return;
        }
        Log.v(TAG, "called onLoginSuccess...");
        // The task runs later on SdkContext's main-looper handler, so this method returns before
        // the values are saved and the reporter reconnects.
        SdkContext.getHandler().post(new LoginSuccessTask(uid, urlPrefix));
    }

    /**
     * Before init, this returns silently, whereas the public methods log an error.
     */
    static void onNetworkConnected() {
        if (eventReport == null) {
            return;
        }
        eventReport.reconnect();
    }

    /**
     * The single hand-off point to the reporter; callers pass logType NORMAL, AD_EVENT, USER_EVENT
     * or USER_STATUS.
     */
    private static void reportEvent(String logType, BaseEvent baseEvent, boolean immediately) {
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }
        eventReport.addEvent(logType, baseEvent, immediately);
    }

    /**
     * Always requests immediate sending; only logAd uses it.
     */
    private static void reportEvent(String logType, BaseEvent baseEvent) {
        reportEvent(logType, baseEvent, true);
    }

    /**
     * Looks up a static method by class and method name at runtime and calls it with the event
     * name. If the class or method is missing, or if the call throws, the stack trace is printed
     * and the caller continues normally.
     */
    private static void trackEvent(String eventName) {
        try {
            Class<?> cls = Class.forName("com.appsflyer.AdjustSdk");
            Method method = cls.getMethod("trackEventByInternalKey", String.class);
            method.invoke(null, eventName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by SessionListener when timing reports a pause; it asks the reporter to flush its
     * queued events.
     */
    static void onPause() {
        Log.v(TAG, "called onPause");
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }
        eventReport.flush();
    }

    private static void onResume() {
        Log.v(TAG, "called onResume");
        if (eventReport == null) {
            return;
        }
        eventReport.onResume();
    }
}

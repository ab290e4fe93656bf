/*
 * Sends analytics events through MobclickAgent, tied to whatever activity AppState currently
 * holds, and defines event-name constants for banner, video and interstitial ads. Both send
 * methods skip a null or empty event id. Each chooses the library call by whether extra data is
 * present, then logs the event it sent.
 */
package app.util2;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.json.JSONObject;

public class AnalyticsHelper {

    /** ad banner analytics */
    public static final String BANNER_ASK_EVENT = "AD_Banner_ask";
    public static final String BANNER_SHOW_EVENT = "AD_Banner_show";
    public static final String BANNER_CLICK_EVENT = "AD_Banner_click";

    /** ad video analytics */
    public static final String VIDEO_SHOW_EVENT = "AD_Video_show";
    public static final String VIDEO_ASK_EVENT = "AD_Video_ask";
    public static final String VIDEO_CLICK_EVENT = "AD_Video_click";
    public static final String VIDEO_OVER_EVENT = "AD_Video_over";
    public static final String VIDEO_FAIL_EVENT = "AD_Video_fail";

    /** ad interstitial analytics */
    public static final String INTERS_ASK_EVENT = "AD_Inters_ask";
    public static final String INTERS_SHOW_EVENT = "AD_Inters_show";
    public static final String INTERS_CLICK_EVENT = "AD_Inters_click";
    public static final String INTERS_FAIL_EVENT = "AD_Inters_fail";

    public static void initAnalytics(Context ctx, String channelKey) {}

    public static String pendingEvent;


    /**
     * A null or empty label sends the event with no label. The log line joins id and label
     * directly, so a null label shows as the text null, for example AD_Banner_shownull.
     */
    public static void onEvent(String eventId, String label) {
        if (eventId == null || eventId.length() == 0)
            return;
        if (label != null && !label.isEmpty()) {
            MobclickAgent.onEvent(AppState.getAppActivity(), eventId, label);
        } else {
            MobclickAgent.onEvent(AppState.getAppActivity(), eventId);
        }
        Logger.info("UmengOnEvent", eventId + label);
    }

    /**
     * A null map falls back to the plain id-only event, so callers can pass null when there are no
     * attributes.
     */
    public static void onEventObject(String eventId, Map<String, Object> map) {
        if (eventId == null || eventId.length() == 0)
            return;

        if (map != null) {
            MobclickAgent.onEventObject(AppState.getAppActivity(),eventId,map);
        } else {
            MobclickAgent.onEvent(AppState.getAppActivity(), eventId);
        }
        Logger.info("UmengOnEvent", eventId + map);
    }

    /**
     * Returns the named string from the JSON object. It returns an empty string when the object or
     * name is null, or when the lookup throws, for example because the key is absent.
     */
    private static String getJsonString(JSONObject o, String name) {
        if (o == null || name == null) {
            return "";
        }
        try {
            return o.getString(name);
        } catch (Exception e) {
            Logger.error("JSON", "JSON异常" + e.getStackTrace());
        }
        return "";
    }
}

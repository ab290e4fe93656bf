/*
 * Holds shared constants for analytics events: parameter key names, a logs URL, HTTP content-type
 * values, a log tag, a default flag and two status markers. Most parameter keys are lower-case
 * words run together, such as "deviceosversion". There are no methods; every member is static
 * final, and the char, boolean and String ones are compile-time constants, so other classes get
 * their values inlined and only see a changed value once they are recompiled.
 */
package analytics;

public class AnalyticsConstants {

    /**
     * A char rather than a String, so adding it to a String with + appends the single character
     * '='.
     */
    public final static char EQUAL = '=';
    public final static String APPLICATION_USER_ID = "applicationuserid";
    public final static String APPLICATION_KEY = "applicationkey";
    public static final String LOGS_URL = "https://logs.example/logs";
    public final static String EVENT_ID = "eventid";
    public final static String ORIGIN = "origin";
    public final static String SESSION_ID = "sessionid";
    public final static String ENCODING_UTF8 = "utf-8";
    public final static String CHARSET = "charset";
    public static final String JSON_CONTENT_TYPE = "application/json";
    /**
     * Spelled as the standard HTTP header name, while JSON_CONTENT_TYPE, CHARSET and ENCODING_UTF8
     * hold the standard JSON media type, the charset parameter name and its UTF-8 value.
     */
    public final static String CONTENT_TYPE = "Content-Type";

    // params keys
    public final static String BUNDLE_ID = "bundleid";
    public final static String DEVICE_OEM = "deviceoem";
    public final static String DEVICE_MODEL = "devicemodel";
    public final static String DEVICE_OS = "deviceos";
    public final static String DEVICE_OS_VERSION = "deviceosversion";
    public final static String DEVICE_API_LEVEL = "deviceapilevel";
    public final static String DEMAND_SOURCE_NAME = "demandsourcename";
    public final static String CONNECTION_TYPE = "connectiontype";
    public final static String SDK_VERSION = "sdkversion";

    // ENDPOINT
    public final static String ENDPOINT = "endpoint";
    public final static String ENV = "env";
    public final static String PROD = "prod";
    /**
     * N is a bare key while N_PREFIX is meant to be joined with a suffix.
     */
    public final static String N = "n";
    public final static String N_PREFIX = "n_";
    public final static String PRODUCT_TYPE = "producttype";

    public final static String TABLE = "table";
    public final static String EVENTS = "events";
    public final static String DATA = "data";
    public final static String ENABLED = "enabled";
    public final static String TAG = "sdk5Events";

    // Default settings
    public final static boolean DEFAULT_ENABLED = true;

    // log messages
    public final static String LOG_EVENT_FAILED_MESSAGE = "logEvent failed eventsTracker doesn't exist";

    public final static String AD_UNIT_EVENTS_NAME = "supersonic.adunitanalytics.ad_unit_events";

    /**
     * Typed as Object although each holds a String literal, so it is not a compile-time constant
     * and is not inlined into callers; the two markers hold different text, so equals tells them
     * apart.
     */
    public final static Object INITIALIZED_INSTANCE = "initialized instance";
    public final static Object UNINITIALIZED_INSTANCE = "uninitialized instance";

    // bidding params keys
    public final static String IN_APP_BIDDING = "inAppBidding";
    public final static String IS_BIDDING_INSTANCE = "isbiddinginstance";

    // eventParams keys
    public final static String GENERAL_MESSAGE = "generalmessage";
    public final static String CONTROLLER_SOURCE = "controllersource";
    public final static String CALL_FAIL_REASON = "callfailreason";
    public final static String TIMING_VALUE = "timingvalue";
    public final static String REWARDED = "rewarded";
}

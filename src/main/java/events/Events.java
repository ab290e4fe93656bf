package events;

import app.util2.Logger;
import java.util.Map;
import org.json.JSONObject;

/**
 * Reports an SDK event with its parameters to the log.
 */
public class Events {

    static final String TAG = "Events";

    public static void report(EventType type, Map<String, Object> data) {
        Logger.info(TAG, type + " " + new JSONObject(data));
    }
}

package events;

import app.util2.Logger;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Reports an SDK event with its parameters to the log.
 */
public class Events {

    static final String TAG = "Events";

    public static void report(EventType type, Map<String, Object> data) {
        // org.json keeps no enum (it would log null): an enum goes by its name.
        Map<String, Object> params = new HashMap<>(data);
        params.replaceAll((key, value) -> value instanceof Enum ? ((Enum<?>) value).name() : value);
        Logger.info(TAG, type + " " + new JSONObject(params));
    }
}

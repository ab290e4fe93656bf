package model;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named event with a map of parameters; nested org.json values stay as they are.
 */
public class LogEvent extends BaseEvent {
    private final String eventName;
    private final Map<String, Object> params;

    public LogEvent(String eventName, Map<String, Object> params) {
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("name", eventName);
        json.put("params", params == null ? new JSONObject() : new JSONObject(params));
    }
}

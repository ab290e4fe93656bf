package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event's payload; toJson() is what ReportSocket sends under "data".
 */
public abstract class BaseEvent {
    /**
     * The event's fields; a value org.json refuses leaves the rest out.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            putFields(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    protected abstract void putFields(JSONObject json) throws JSONException;
}

/*
 * Writes the event name under name and the string under value. A null for either leaves its key
 * out, since org.json's put removes a key given null.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named event with one string value.
 */
public class NormalValueEvent extends BaseEvent {
    private final String eventName;
    private final String value;

    public NormalValueEvent(String eventName, String value) {
        this.eventName = eventName;
        this.value = value;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("name", eventName);
        json.put("value", value);
    }
}

/*
 * Writes the event name under name and the count as a JSON number under value, the same keys that
 * NormalValueEvent uses.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user action with a count.
 */
public class UserEvent extends BaseEvent {
    private final String eventName;
    private final int value;

    public UserEvent(String eventName, int value) {
        this.eventName = eventName;
        this.value = value;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("name", eventName);
        json.put("value", value);
    }
}

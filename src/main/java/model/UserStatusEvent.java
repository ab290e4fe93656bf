package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user status, such as a channel or a setting turned on.
 */
public class UserStatusEvent extends BaseEvent {
    private final String eventName;
    private final String status;

    public UserStatusEvent(String eventName, String status) {
        this.eventName = eventName;
        this.status = status;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("name", eventName);
        json.put("value", status);
    }
}

package events;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of one reported event, put one after another.
 */
public class EventData {

    private final Map<String, Object> data = new HashMap<>();

    public EventData put(String key, Object value) {
        data.put(key, value);
        return this;
    }

    public Map<String, Object> getData() {
        return data;
    }
}

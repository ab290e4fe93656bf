package filter;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Decides which events Events reports. An exact repeat of an event (same name, equal parameters)
 * within REPEAT_WINDOW_MS of the last one let through is taken as a double report and dropped.
 */
public class EventFilter {
    static final long REPEAT_WINDOW_MS = 1000;
    private static final EventFilter instance = new EventFilter();
    private final Map<String, Object> lastParams = new HashMap<>();
    private final Map<String, Long> lastTimes = new HashMap<>();

    public static EventFilter getInstance() {
        return instance;
    }

    public synchronized boolean accept(String eventName, Map<String, Object> eventParam) {
        // A copy, so a caller that reuses its map cannot change what is compared next time.
        return acceptOnce(eventName, eventParam == null ? null : new HashMap<>(eventParam));
    }

    public synchronized boolean acceptNormal(String eventName, String eventParam) {
        return acceptOnce(eventName, eventParam);
    }

    private boolean acceptOnce(String eventName, Object params) {
        long now = SystemClock.uptimeMillis();
        Long last = lastTimes.get(eventName);
        if (last != null && now - last < REPEAT_WINDOW_MS && Objects.equals(lastParams.get(eventName), params)) {
            return false;
        }
        lastTimes.put(eventName, now);
        lastParams.put(eventName, params);
        return true;
    }
}

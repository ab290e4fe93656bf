/*
 * Keeps one listener list per event type in a process-wide singleton. register adds a listener
 * once per type, and post queues one main-thread call for each listener registered at that moment.
 * init must run before the first post to a type that has listeners, because post uses the handler
 * that init creates.
 */
package events;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Hands the events that the SDK layers post to the listeners registered for their type, on the main thread. */
public class TrackerManager {
    private static final TrackerManager INSTANCE = new TrackerManager();
    private final Map<EventType, List<EventListener>> listeners = new EnumMap<>(EventType.class);
    private Handler handler;

    public static TrackerManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        handler = new Handler(Looper.getMainLooper());
    }

    public synchronized void register(EventListener listener, EventType type) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        // A listener already in this type's list is not added again, so it gets each event of the
        // type once. The same listener may still be registered for other types.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void post(final EventType type, final Object data) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            return;
        }
        for (final EventListener listener : new ArrayList<>(list)) {
            // Each call runs later on the main thread, after post has returned and released the
            // lock.
            handler.post(() -> listener.onEvent(type, data));
        }
    }
}

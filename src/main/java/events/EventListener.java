/*
 * Receives an event of one type with its data, as TrackerManager delivers it.
 */
package events;

public interface EventListener {
    void onEvent(EventType type, Object data);
}

/*
 * Callbacks receiving session start, pause and end events plus per-activity and periodic slice
 * durations, all in milliseconds.
 */
package timing;

public interface TimeRecordListener {
    void onPause();

    void recordSegment(String sessionId, long segmentStart, long lastTickTime, long duration);

    void recordActivity(String sessionId, long segmentStart, String activity, long startTime, long duration);

    void recordSessionEnd(String sessionId, long segmentStart, long duration);

    void onStart();
}

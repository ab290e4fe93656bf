/*
 * Receives callbacks from AppTimeRecorder. A pause flushes queued events through Events.onPause,
 * and each recorded segment is sent as an app_game_time event, while the start, activity and
 * session-end callbacks do nothing.
 */
package com.appsflyer.events;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import timing.TimeRecordListener;

final class SessionListener implements TimeRecordListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {
        Events.onPause();
    }

    @Override
    public void recordSegment(String session_id, long session_time, long start_time, long stay_time) {
        try {
            Map<String, Object> log_param = new HashMap<>();
            JSONObject session = new JSONObject();
            session.put("session_id", session_id);
            session.put("session_time", session_time);
            session.put("start_time", start_time);
            // Divided by 1000.0, so 2500 becomes 2.5; the other fields are sent unchanged.
            session.put("stay_time", stay_time / 1000.0);
            log_param.put("session", session);
            // needFilter is false, so EventFilter never drops these events, and immediately is
            // false. Any exception while building or sending is swallowed.
            Events.log("app_game_time", log_param, false, false);
        } catch (Exception e) {
        }
    }

    @Override
    public void recordActivity(String session_id, long session_time, String activity_name, long start_time, long stay_time) {

    }

    @Override
    public void recordSessionEnd(String session_id, long start_time, long total_stay_time) {

    }
}

package timing;

import com.appsflyer.events.d_2;

/**
 * Periodic tick: closes the current segment, then reschedules itself.
 */
class TickRunnable implements Runnable {
    final AppTimeRecorder recorder;

    TickRunnable(final AppTimeRecorder r) {
        recorder = r;
    }

    @Override
    public void run() {
        recorder.recordTick();
        d_2.Sd().postDelayed(recorder.timerTask,
                AppTimeRecorder.SEGMENT_INTERVAL_MS);
    }
}

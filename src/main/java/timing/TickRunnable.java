/*
 * Runs on the SDK handler every SEGMENT_INTERVAL_MS, reporting the elapsed slice through the
 * recorder and then posting itself again.
 */
package timing;

import com.appsflyer.events.SdkContext;

class TickRunnable implements Runnable {
    final AppTimeRecorder recorder;

    TickRunnable(final AppTimeRecorder r) {
        recorder = r;
    }

    @Override
    public void run() {
        recorder.recordTick();
        SdkContext.getHandler().postDelayed(recorder.timerTask,
                AppTimeRecorder.SEGMENT_INTERVAL_MS);
    }
}

/*
 * Measures app usage time in sessions, using a clock built from a wall-clock base plus monotonic
 * elapsed time. init records the bases, starts the first session and registers the lifecycle
 * listener, which then calls startTimer, stopTimer and endActivityTiming as activities change.
 * Meanwhile the tick task reports time slices every 30 seconds through recordTick, and all results
 * go to the TimeRecordListener.
 */
package timing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.util.Log;

import com.appsflyer.events.SdkContext;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppTimeRecorder {
    /**
     * Static, so only the first init in the process takes effect, even across instances.
     */
    private static boolean initialized = false;
    private final String tag = "dev_AppTimeRecord";
    private boolean debug = false;
    private long sessionStart;
    private long elapsedBase = 0;
    private long wallClockBase = 0;
    private String sessionId = "0";
    private long segmentStart;
    private long lastTickTime;
    private final Random random = new Random();
    List<Activity> activityStack = null;
    Activity currentActivity;

    /**
     * Keyed by activity class name; each value is the currentTime at that activity's last resume.
     */
    final Map<String, Long> resumeTimes = new LinkedHashMap<>();
    TimeRecordListener listener;
    boolean timing = true;
    boolean activityChanging = false;
    boolean inBackground = false;

    static final int SEGMENT_INTERVAL_MS = 30000;

    final Runnable timerTask = new TickRunnable(this);

    final void log(String msg) {
        if (!this.debug)
            return;

        Log.v(this.tag, msg);
    }

    private boolean isDebuggable(final Context ctx) {
        return (0 != (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    private void updateBaseTimes() {
        this.elapsedBase = SystemClock.elapsedRealtime();
        this.wallClockBase = System.currentTimeMillis();
    }

    final boolean removeActivity(Activity activity) {
        if (activityStack != null && activityStack.size() > 0) {
            return this.activityStack.remove(activity);
        }
        return false;
    }

    private void reportActivityTime(final String sid,
                                    final long segStart,
                                    final String tag,
                                    final long startTime,
                                    final long duration) {
        listener.recordActivity(sid, segStart, tag, startTime, duration);
        this.recordTick();
    }

    final void endActivityTiming(final String tag) {
        try {
            // Unboxing a missing entry throws and the catch drops the report, so a pause without a
            // recorded resume reports nothing.
            long startTime = resumeTimes.remove(tag);
            long endtime = currentTime();
            long duration = endtime - startTime;

            if (listener != null) {
                reportActivityTime(sessionId, segmentStart, tag, startTime, duration);
            }
        } catch (Exception e) {

        }
    }

    // Wall-clock time advanced by the monotonic clock, immune to system clock changes.
    final long currentTime() {
        // For example, bases of 1000000 wall and 500 elapsed, with elapsedRealtime now 2500, give
        // 1002000.
        return wallClockBase + (SystemClock.elapsedRealtime() - elapsedBase);
    }

    final void recordTick() {
        long currentTime = currentTime();
        if (listener != null) {
            // Reports the slice since the previous tick, e.g. lastTickTime 1000 and now 31000
            // gives 30000, then moves the mark forward.
            listener.recordSegment(sessionId, segmentStart,
                    lastTickTime, currentTime - lastTickTime);
            this.lastTickTime = currentTime;
        }
        try {
            // Removing before posting restarts the 30-second countdown from this moment, so an
            // activity report also delays the next tick.
            SdkContext.getHandler().removeCallbacks(timerTask);
            SdkContext.getHandler().postDelayed(timerTask, SEGMENT_INTERVAL_MS);
        } catch (Exception e) {

        }
    }

    final void startTimer() {
        log("start timer onResumed: " + sessionStart);
        if (listener != null) {
            listener.onStart();
        }

        // segmentStart and lastTickTime are reset with the session, so the first tick measures
        // from its start.
        this.sessionStart = currentTime();
        this.random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
        // The id concatenates start time and a random 0 to 999, e.g. 5000 and 42 give "500042".
        this.sessionId = "" + this.sessionStart + this.random.nextInt(1000);
        this.segmentStart = this.sessionStart;
        this.lastTickTime = this.segmentStart;

        this.timing = true;
    }

    final void stopTimer(final String reason) {

        long endtime = currentTime();
        if (listener != null) {
            long duration = endtime - sessionStart;
            log(tag + " end timer-" + reason + "：" + duration);

            listener.recordSessionEnd(this.sessionId, this.segmentStart, duration);

        }
        // Clearing timing lets the next resume start a fresh session.
        this.timing = false;
    }

    final Activity getTopActivity() {
        if (activityStack != null && activityStack.size() > 0) {
            return activityStack.get(activityStack.size() - 1);
        } else {
            return null;
        }
    }

    public void init(Context context, TimeRecordListener l) {
        if (initialized) {
            Log.e(this.tag, "game time is init");
            return;
        }
        // Bases must be set before startTimer, since currentTime depends on them.
        updateBaseTimes();
        Application application = (Application) context.getApplicationContext();
        this.debug = isDebuggable(context);

        if (this.activityStack != null) {
            this.activityStack.clear();
        }

        // The stack exists before callbacks are registered because onActivityCreated appends to
        // it.
        this.activityStack = new LinkedList<>();
        // The listener is set before startTimer so its onStart fires for the first session.
        this.listener = l;

        startTimer();
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
        SdkContext.getHandler().postDelayed(timerTask, SEGMENT_INTERVAL_MS);
        initialized = true;
    }
}

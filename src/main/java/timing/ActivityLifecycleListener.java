/*
 * Feeds Android activity lifecycle events into the shared recorder state: creation and destruction
 * maintain its activity stack, resume and pause time each activity, and resume, stop and destroy
 * decide when a session starts or ends. A session ends when the current activity stops with no
 * switch flagged, or when the last activity is destroyed, and the next resume then begins a new
 * one.
 */
package timing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    final AppTimeRecorder recorder;

    ActivityLifecycleListener(final AppTimeRecorder r) {
        recorder = r;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        recorder.log("-onActivityCreated-: " + activity.getComponentName().getClassName());

        // Activities are appended in creation order, so the last entry is what getTopActivity
        // returns.
        recorder.activityStack.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        recorder.log("-onActivityStarted-: " + activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String tag = activity.getComponentName().getClassName();
        recorder.log("-onActivityResumed-: " + tag);

        Activity currentActivity = recorder.getTopActivity();
        // The resume time stored under the class name is consumed by endActivityTiming when this
        // activity pauses.
        recorder.resumeTimes.put(tag, recorder.currentTime());
        // A switch is flagged only when the stack top is a different activity that is not
        // finishing.
        if (currentActivity == null || currentActivity.isFinishing() || currentActivity == activity) {
            recorder.activityChanging = false;
        } else {
            recorder.activityChanging = true;
        }
        recorder.currentActivity = activity;


        // A new session starts when the previous one was stopped or the last activity was
        // destroyed.
        if (!recorder.timing || recorder.inBackground) {
            recorder.inBackground = false;
            recorder.startTimer();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        String tag = activity.getComponentName().getClassName();
        recorder.log("-onActivityPaused-: " + tag);
        recorder.endActivityTiming(tag);
        if (recorder.listener != null) {
            recorder.listener.onPause();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        recorder.log("-onActivityStopped-: " + activity.getComponentName().getClassName());
        // Stopping the current activity with no switch flagged ends the session, while a stop
        // during a flagged switch or of a finishing activity leaves it running.
        if (recorder.currentActivity != null
                && recorder.currentActivity == activity
                && !recorder.currentActivity.isFinishing()
                && !recorder.activityChanging) {
            recorder.stopTimer("onActivityStopped");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        recorder.log("-onActivityStopped-: " + activity.getComponentName().getClassName());
        recorder.removeActivity(activity);
        Activity currentActivity = recorder.getTopActivity();
        // An empty stack means no activities remain, so inBackground forces the next resume to
        // open a new session.
        if (currentActivity == null) {
            recorder.inBackground = true;
            if (recorder.timing) {
                recorder.stopTimer("onActivityDestroyed");
            }
        }
    }
}

package com.bigbangteam.blocks;

import android.os.Looper;

import com.appsflyer.events.Events;
import com.appsflyer.events.server.ReportServer;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric, the Android host here: the host creates the application,
 * sets up AppActivity (create, start, resume, then pause) and runs the main looper for a few
 * seconds, with the log on standard output. Run by the README's start command (mvn -Pstart test).
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        ReportServer reportServer = new ReportServer();
        reportServer.start();
        System.out.println("host: application " + RuntimeEnvironment.getApplication().getClass().getName() + " created");
        // Points event reporting at the report server stand-in until the game socket's login does.
        Events.onLoginSuccess("start-uid", reportServer.url());
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        System.out.println("host: activity " + controller.get().getClass().getName() + " resumed");
        runLooper(Duration.ofSeconds(5));
        controller.pause();
        System.out.println("host: activity paused");
        runLooper(Duration.ofSeconds(1));
        System.out.println("host: report server holds " + reportServer.events("start-uid").size() + " events");
        reportServer.shutdown();
    }

    /** Runs the main looper in step with the wall clock, so that network replies keep up with it. */
    private static void runLooper(Duration duration) throws InterruptedException {
        for (long ms = 0; ms < duration.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }
}

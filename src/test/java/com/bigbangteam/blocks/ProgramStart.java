package com.bigbangteam.blocks;

import android.os.Looper;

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
    public void start() {
        ShadowLog.stream = System.out;
        System.out.println("host: application " + RuntimeEnvironment.getApplication().getClass().getName() + " created");
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        System.out.println("host: activity " + controller.get().getClass().getName() + " resumed");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        controller.pause();
        System.out.println("host: activity paused");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

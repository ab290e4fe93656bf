package com.bigbangteam.blocks;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.appsflyer.events.server.ReportServer;
import com.appsflyer.socket.SocketManager;
import com.appsflyer.socket.server.GameServer;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;

import repository.UserRepository;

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
        // The game server stand-in hands the report server's address to the program at login.
        GameServer gameServer = new GameServer(reportServer.url(), Collections.singletonList("coins_100"), Collections.singletonList("vip_month"));
        gameServer.start();
        // The Play Billing stand-in sells the game server's products at these prices.
        BillingClient.addProduct("inapp", "coins_100", "100 coins", "$0.99", "$0.99");
        BillingClient.addProduct("subs", "vip_month", "VIP month", "$4.99", "$4.99");
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("host: application " + app.getClass().getName() + " created");
        // Points the game socket at the game server stand-in; its next attempt connects there.
        app.getSharedPreferences(SocketManager.PREFS, Context.MODE_PRIVATE).edit().putString(SocketManager.KEY_SERVER_URL, gameServer.url()).commit();
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        System.out.println("host: activity " + controller.get().getClass().getName() + " resumed");
        runLooper(Duration.ofSeconds(8));
        controller.pause();
        System.out.println("host: activity paused");
        runLooper(Duration.ofSeconds(1));
        String uid = UserRepository.getInstance().getUser().uid;
        System.out.println("host: game server got " + gameServer.requests("login").size() + " logins and "
                + gameServer.requests("heartbeat").size() + " heartbeats; report server holds "
                + reportServer.events(uid).size() + " events of uid " + uid);
        gameServer.shutdown();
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

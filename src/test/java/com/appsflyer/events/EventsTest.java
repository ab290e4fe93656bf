/*
 * Exercises event reporting over a real WebSocket. Events builds and queues events, and
 * Events.eventReport sends them in batches, acts on the server's per-batch and per-event codes,
 * and reconnects after a drop with a delay of 2000, 4000, 8000 ms as retries mount. ReportServer
 * acks events and keeps them per user id. ScriptedServer lets the test read each message and write
 * each reply by hand. Since the reporter, its preferences, the session timer and the filter are
 * process-wide, they are reset around every test, and the helpers run the main looper while
 * polling for work done on other threads.
 */
package com.appsflyer.events;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.appsflyer.events.server.ReportServer;

import filter.EventFilter;
import timing.AppTimeRecorder;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A plain application: the program's start (GameSdk.init, once a JVM) reports nothing here, so each test starts alike. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventsTest {
    private Application app;
    /**
     * JUnit builds a fresh instance per test, so both servers stay null until a test starts one,
     * and tearDown shuts down only the ones this test created.
     */
    private ReportServer reportServer;
    private ScriptedServer scripted;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A reporter left by an earlier test class's application goes; this application's starts afresh.
        tearDown();
        Events.init(app);
    }

    /** The reporter, its preferences, the session timer and the filter live once per process. */
    @After
    public void tearDown() throws Exception {
        if (Events.eventReport != null) {
            ((HandlerThread) field(Events.eventReport, "handlerThread")).quit();
            SdkContext.getHandler().removeCallbacks((Runnable) field(Events.eventReport, "heartbeatTask"));
            // Its socket's last callbacks (the servers shut down below) are ignored: they log no retry into the next test.
            set(ReportSocket.class, Events.eventReport, "socket", null);
            Events.eventReport = null;
        }
        set(ReportPrefs.class, null, "prefs", null);
        set(AppTimeRecorder.class, null, "initialized", false);
        ((Map<?, ?>) field(EventFilter.getInstance(), "lastTimes")).clear();
        if (reportServer != null) {
            reportServer.shutdown();
        }
        if (scripted != null) {
            scripted.server.shutdown();
        }
    }

    @Test
    public void eventsOfEveryKindReachTheServerAndAreAcked() throws Exception {
        reportServer = new ReportServer();
        reportServer.start();
        // The first event to reach the server for u1 is expected to be newbyear_lib_ver, sent as
        // part of the login.
        Events.onLoginSuccess("u1", reportServer.url());
        idle(Duration.ZERO);
        waitFor(() -> held().size() == 1);
        assertEquals("newbyear_lib_ver", held().get(0).getJSONObject("data").getString("name"));

        Map<String, Object> params = new HashMap<>();
        params.put("k", 1);
        Events.log("m1", params);
        Events.logNormal("score", "10");
        Events.logNormalForJson("cfg", "{\"a\":1,\"b\":{\"c\":2}}");
        // An invalid JSON string is not sent: "bad" never reaches the server.
        Events.logNormalForJson("bad", "not json");
        Events.logUserEvent("level_up", 3);
        Events.logUserStatus("push_turn_on", "on");
        // An immediate repeat of m1 is filtered out. After the clock moves one second, the next m1
        // gets through.
        Events.log("m1", params);
        idle(Duration.ofSeconds(1));
        Events.log("m1", params);
        Events.logNormal("n7", "a");
        Events.logNormal("n8", "b");
        Events.logNormal("n9", "c");
        Thread.sleep(300);
        // Nine events are queued (m1, score, cfg, level_up, push_turn_on, m1, n7, n8, n9) and none
        // is sent yet. The tenth, n10, sends the batch, taking the server's count from 1 to 11.
        assertEquals("nine queued events wait", 1, held().size());
        Events.logNormal("n10", "d");
        waitFor(() -> held().size() == 11);
        // Three ad events add only two. The second click matches the first (0.5 as a float versus
        // a double) and is filtered out, while the show differs in status and is sent, so 11 + 2 =
        // 13.
        Events.logAd("max", "show", "ad1", "banner", "click", 0.5d);
        Events.logAd("max", "show", "ad1", "banner", "click", 0.5f);
        Events.logAd("max", "show", "ad1", "banner", "show", 0.5f);
        waitFor(() -> held().size() == 13);

        List<JSONObject> events = held();
        StringBuilder names = new StringBuilder();
        for (JSONObject event : events.subList(1, 11)) {
            names.append(event.getJSONObject("data").getString("name")).append(' ');
        }
        assertEquals("m1 score cfg level_up push_turn_on m1 n7 n8 n9 n10 ", names.toString());
        // Index 0 is the login event, so index 5 is push_turn_on, which logUserStatus marks with
        // evtype USER_STATUS.
        assertEquals("USER_STATUS", events.get(5).getString("evtype"));
        // Index 3 is cfg: its JSON string is parsed into nested params, so b.c reads back as the
        // number 2.
        assertEquals(2, events.get(3).getJSONObject("data").getJSONObject("params").getJSONObject("b").getInt("c"));
        JSONObject click = events.get(11).getJSONObject("data");
        assertEquals("AD_EVENT click banner", events.get(11).getString("evtype") + " " + click.getString("status") + " " + click.getString("ad_type"));
        assertEquals("show", events.get(12).getJSONObject("data").getString("status"));
        // The ack for the last event is logged with that event's evid and code 0.
        assertTrue(ShadowLog.getLogsForTag("appsflyer_ReportSocket").stream()
                .anyMatch(log -> log.msg.startsWith("msg respond: msgid: " + events.get(12).optLong("evid") + ", code: 0")));

        // Offline, nothing is sent; back online, the queue goes out.
        Events.onLoginStateChanged(false);
        // Even with the third argument true, which forces a send elsewhere in these tests, nothing
        // goes out while logged out. Logging back in sends it, making 14.
        Events.logNormal("offline", "1", true);
        Thread.sleep(300);
        assertEquals(13, held().size());
        Events.onLoginStateChanged(true);
        waitFor(() -> held().size() == 14);

        // The heartbeat flushes what waits in the queue.
        Events.logNormal("late", "1");
        // Moving the clock 60 s lets the heartbeat run without a tenth event being logged.
        idle(Duration.ofSeconds(60));
        waitFor(() -> held().stream().anyMatch(event -> event.optJSONObject("data").optString("name").equals("late")));
    }

    @Test
    public void sessionTimeIsReportedOnTicksAndPauses() throws Exception {
        reportServer = new ReportServer();
        reportServer.start();
        Events.onLoginSuccess("u2", reportServer.url());
        // After setup, 31 s of clock time and a pause, three events are expected for u2. The one
        // at index 1 is app_game_time, and the one at index 2 carries a session whose stay_time is
        // under 31.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle(Duration.ofSeconds(31));
        controller.pause();
        waitFor(() -> held("u2").size() == 3);
        JSONObject session = held("u2").get(2).getJSONObject("data").getJSONObject("params").getJSONObject("session");
        assertEquals("app_game_time", held("u2").get(1).getJSONObject("data").getString("name"));
        assertTrue(session.getDouble("stay_time") < 31);
    }

    @Test
    public void msgidAndPerEventCodesRenumberAndResendAsTheCodeSays() throws Exception {
        scripted = new ScriptedServer();
        Events.onLoginSuccess("u3", scripted.url());
        idle(Duration.ZERO);
        // The reporter first asks for a msgid. Replying with 10 makes the event it sends next evid
        // 11, one past it.
        scripted.next("C2S_get_report_msgid");
        scripted.reply("S2C_get_report_msgid", "{\"code\":0,\"msgid\":10}");
        assertEquals("[11]", evids(scripted.next("C2S_report_client_events")));
        // -102 resets the msgid and reconnects; the new msgid acks the event in flight, which is dropped.
        scripted.reply("S2C_get_report_msgid", "{\"code\":-102}");
        // The retry log gives the step and its 4000 ms delay. The clock then moves 4 s so the
        // reconnect runs.
        waitForRetry("RetryTime: 1, delay: 4000", 1);
        idle(Duration.ofSeconds(4));
        scripted.next("C2S_get_report_msgid");
        scripted.reply("S2C_get_report_msgid", "{\"code\":0,\"msgid\":11}");
        Events.logNormal("e1", "1", true);
        JSONObject batch = scripted.next("C2S_report_client_events");
        assertEquals("[12]", evids(batch));
        // A reply carries the batch's own id along with per-event codes, which lets the reporter
        // match it to what it sent.
        scripted.reply("S2C_report_client_events", "{\"code\":0,\"msgid\":12,\"id\":" + batch.getLong("id") + ",\"events\":[{\"evid\":12,\"code\":0}]}");

        Events.logNormal("a", "1");
        Events.logNormal("b", "1");
        Events.logNormal("c", "1");
        // a, b and c wait in the queue, and the forced d sends all four together as evids 13 to
        // 16.
        Events.logNormal("d", "1", true);
        batch = scripted.next("C2S_report_client_events");
        assertEquals("[13,14,15,16]", evids(batch));
        // These codes lead to a new msgid request. After msgid 20, three events are sent again,
        // renumbered 21 to 23, with "a" first.
        scripted.reply("S2C_report_client_events", "{\"code\":0,\"msgid\":16,\"id\":" + batch.getLong("id")
                + ",\"events\":[{\"evid\":13,\"code\":-4},{\"evid\":14,\"code\":-102},{\"evid\":15,\"code\":-1},{\"evid\":16,\"code\":0}]}");
        scripted.next("C2S_get_report_msgid");
        scripted.reply("S2C_get_report_msgid", "{\"code\":0,\"msgid\":20}");
        batch = scripted.next("C2S_report_client_events");
        assertEquals("[21,22,23]", evids(batch));
        assertEquals("a", batch.getJSONArray("events").getJSONObject(0).getJSONObject("data").getString("name"));
    }

    @Test
    public void aDropRequeuesInFlightEventsAndReconnectsWithBackoff() throws Exception {
        scripted = new ScriptedServer();
        Events.onLoginSuccess("u4", scripted.url());
        idle(Duration.ZERO);
        scripted.next("C2S_get_report_msgid");
        scripted.reply("S2C_get_report_msgid", "{\"code\":0,\"msgid\":10}");
        assertEquals("[11]", evids(scripted.next("C2S_report_client_events")));
        // The server closes the socket while evid 11 is still unacked.
        scripted.socket.close(1000, "drop");
        waitForRetry("RetryTime: 1, delay: 4000", 1);

        // No reconnect before the backoff is over, unless the network comes back.
        idle(Duration.ofSeconds(3));
        assertNull(scripted.received.poll(300, TimeUnit.MILLISECONDS));
        // The connectivity broadcast makes the reporter reconnect before the delay is over, and it
        // resends the unacked event.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(Duration.ZERO);
        JSONObject batch = scripted.next("C2S_report_client_events");
        assertEquals("the same evid again", "[11]", evids(batch));
        // -1 for an event sent more than once: the server has it, so it is dropped.
        scripted.reply("S2C_report_client_events", "{\"code\":0,\"msgid\":11,\"id\":" + batch.getLong("id") + ",\"events\":[{\"evid\":11,\"code\":-1}]}");
        Thread.sleep(300);
        scripted.socket.close(1000, "drop");
        // This drop logs the first step, 4000 ms, again. The drop after the timed reconnect below
        // goes on to the second step, 8000 ms.
        waitForRetry("RetryTime: 1, delay: 4000", 2);
        idle(Duration.ofSeconds(4));
        waitFor(() -> scripted.opened >= 3);
        Thread.sleep(300);
        scripted.socket.close(1000, "drop");
        waitForRetry("RetryTime: 2, delay: 8000", 1);
        // The third connection received nothing, because evid 11 was dropped on its -1 code.
        assertNull("nothing left to resend", scripted.received.poll(300, TimeUnit.MILLISECONDS));

        idle(Duration.ofSeconds(8));
        waitFor(() -> scripted.opened >= 4);
        // A connection that lasted over 150 s starts the backoff over.
        Events.eventReport.lastConnectTime -= 150000;
        scripted.socket.close(1000, "drop");
        waitFor(() -> retryLogs("RetryTime: 0, delay: 2000") == 1);
    }

    private List<JSONObject> held() {
        return held("u1");
    }

    /**
     * ReportServer keeps the events it has acked per user id. held() with no argument reads u1's.
     */
    private List<JSONObject> held(String uid) {
        return reportServer.events(uid);
    }

    /**
     * Counts exact matching lines, so a test can wait for the n-th identical retry message.
     */
    private static long retryLogs(String text) {
        return ShadowLog.getLogsForTag("appsflyer_ReportSocket").stream().filter(log -> log.msg.equals(text)).count();
    }

    /** The drop's log line comes just before its reconnect is scheduled: the clock moves on only after both. */
    private static void waitForRetry(String text, long count) throws Exception {
        Handler handler = (Handler) field(Events.eventReport, "handler");
        // Waiting also for connectRunnable to be queued on the reporter's handler makes sure the
        // following clock move runs the reconnect, rather than passing before it is posted.
        waitFor(() -> retryLogs(text) == count && handler.hasCallbacks(Events.eventReport.connectRunnable));
    }

    private static String evids(JSONObject batch) throws Exception {
        JSONArray ids = new JSONArray();
        JSONArray events = batch.getJSONArray("events");
        for (int i = 0; i < events.length(); i++) {
            ids.put(events.getJSONObject(i).getLong("evid"));
        }
        return ids.toString();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Polls up to 400 times, 50 ms apart (about 20 s). Each round it runs the main-looper tasks
     * that are due, without moving the clock, so work posted there can progress. The final assert
     * fails the test on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle(Duration.ZERO);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, so this reads fields declared
     * there, not on a superclass.
     */
    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Takes the declaring class explicitly, so it can set a field declared on a superclass or,
     * with a null target, a static one.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The test's own report server: the test reads what ReportSocket sends and answers by hand. */
    private static class ScriptedServer extends WebSocketListener {
        /**
         * The dispatcher upgrades every request to a WebSocket served by this listener, so each
         * reconnect of the reporter opens a new socket here.
         */
        final MockWebServer server = new MockWebServer();
        final BlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
        volatile WebSocket socket;
        volatile int opened;

        ScriptedServer() throws IOException {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().withWebSocketUpgrade(ScriptedServer.this);
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        }

        String url() {
            return "ws://127.0.0.1:" + server.getPort();
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // socket always holds the latest connection, so reply and close act on the newest one.
            // opened counts connections for the reconnect waits.
            socket = webSocket;
            opened++;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                // Each text frame is parsed as JSON, and a frame that is not JSON throws an
                // AssertionError.
                received.add(new JSONObject(text));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        /** Runs the main looper while it waits. */
        JSONObject next(String type) throws Exception {
            JSONObject message = null;
            // Polls up to 100 times at 50 ms each, about 5 s. The message's type must match, and
            // only its data part is returned.
            for (int i = 0; i < 100 && message == null; i++) {
                idle(Duration.ZERO);
                message = received.poll(50, TimeUnit.MILLISECONDS);
            }
            assertNotNull("no " + type, message);
            assertEquals(type, message.getString("type"));
            return message.getJSONObject("data");
        }

        void reply(String type, String data) {
            // The envelope is built by string concatenation, so data must already be valid JSON
            // text.
            socket.send("{\"type\":\"" + type + "\",\"data\":" + data + "}");
        }
    }
}

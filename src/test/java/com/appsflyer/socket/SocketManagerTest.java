/*
 * Drives the game socket end to end under Robolectric against a local game server and report
 * server. Each test starts the socket the way the SDK's init does and records every posted event
 * into shared lists, then checks the order of phases and messages. The main looper's clock only
 * moves when idle() advances it, so heartbeat and reconnect delays can be pinned to within 100 ms,
 * while waitFor sleeps in real time so network replies can arrive. setUp resets the repositories
 * and session a login fills. tearDown disconnects and resets static state by reflection, so no
 * test sees another's login, reporter or delays.
 */
package com.appsflyer.socket;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.HandlerThread;
import android.os.Looper;

import app.billing.HeartbeatTimer;
import app.billing.SessionState;

import com.appsflyer.events.Events;
import com.appsflyer.events.SDKUtils;
import com.appsflyer.events.SdkContext;
import com.appsflyer.events.server.ReportServer;
import com.appsflyer.socket.server.GameServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import events.EventListener;
import events.EventType;
import events.TrackerManager;
import filter.EventFilter;
import model.OrderInfo;
import model.User;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import protocol.Message;
import repository.ConfigRepository;
import repository.OrderRepository;
import repository.UserRepository;
import requests.HeartbeatRequest;
import requests.PurchaseRecordRequest;
import timing.AppTimeRecorder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.appsflyer.socket.SocketState.Phase.BVa;
import static com.appsflyer.socket.SocketState.Phase.CONNECTED;
import static com.appsflyer.socket.SocketState.Phase.CONNECTING;
import static com.appsflyer.socket.SocketState.Phase.DISCONNECTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {
    private Application app;
    private ReportServer reportServer;
    private GameServer gameServer;
    /**
     * Created only by the heartbeat test and null otherwise, which is why tearDown checks it
     * before shutting it down.
     */
    private MockWebServer silentServer;
    /**
     * Data objects of SOCKET_STATE events in the order they were posted; tests compare whole phase
     * sequences against it.
     */
    private final List<Object> states = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    /**
     * Counts every event that is neither a state nor a message; the tests read it as the number of
     * ORDERS_UPDATED posts.
     */
    private int ordersUpdated;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SdkContext.setContext(app);
        // A login from an earlier test would otherwise leave the session logged in and the
        // repositories filled.
        SessionState.getInstance().setLoggedIn(false);
        UserRepository.getInstance().setUser(new User());
        OrderRepository.getInstance().orderInfo = new OrderInfo();
        reportServer = new ReportServer();
        reportServer.start();
        // The game server is given the report server's address so its login reply can pass it to
        // the client; "coins" and "vip" are the products the login test expects in the config.
        gameServer = new GameServer(reportServer.url(), Collections.singletonList("coins"), Collections.singletonList("vip"));
        gameServer.start();
    }

    @After
    public void tearDown() throws Exception {
        // Disconnecting first stops socket callbacks while statics are reset; the reconnect test
        // leaves the reconnector's delay doubled, so it is put back to FIRST_DELAY.
        SocketManager.getInstance().disconnect();
        set(SocketReconnector.getInstance(), "delay", SocketReconnector.FIRST_DELAY);
        // Events.init stores a static reporter; its handler thread and pending heartbeatTask would
        // otherwise keep running into the next test.
        Object report = get(Events.class, null, "eventReport");
        if (report != null) {
            ((HandlerThread) get(report.getClass(), report, "handlerThread")).quit();
            SdkContext.getHandler().removeCallbacks((Runnable) get(report.getClass(), report, "heartbeatTask"));
            // Its socket's last callbacks (the report server shuts down below) are ignored.
            set(report.getClass(), report, "socket", null);
            set(Events.class, null, "eventReport", null);
        }
        set(Class.forName("com.appsflyer.events.ReportPrefs"), null, "prefs", null);
        set(AppTimeRecorder.class, null, "initialized", false);
        ((Map<?, ?>) get(EventFilter.class, EventFilter.getInstance(), "lastTimes")).clear();
        // The servers go down only after the client is disconnected and its reporter detached.
        reportServer.shutdown();
        gameServer.shutdown();
        if (silentServer != null) {
            silentServer.shutdown();
        }
    }

    /** What GameSdk.init does for the socket, with a listener that records what is posted. */
    private void startAsGameSdk(String serverUrl) {
        // The URL is in the preferences before init, so the first connect attempt goes there.
        setServerUrl(serverUrl);
        TrackerManager.getInstance().init();
        // Any event type other than a state or a message falls into the order counter.
        EventListener recorder = (type, data) -> {
            if (type == EventType.SOCKET_STATE) {
                states.add(data);
            } else if (type == EventType.SOCKET_MESSAGE) {
                messages.add((Message) data);
            } else {
                ordersUpdated++;
            }
        };
        // Registering for every type means no posted event escapes the recorder.
        for (EventType type : EventType.values()) {
            TrackerManager.getInstance().register(recorder, type);
        }
        Events.init(app);
        SocketManager.getInstance().init();
        HeartbeatTimer.getInstance().init();
        SocketHeartbeat.getInstance().init();
        SocketReconnector.getInstance().init();
        // The instance is not kept, so its constructor must do the registration the network test
        // relies on when it sends connectivity broadcasts.
        new NetworkChangedReceiver(app);
    }

    @Test
    public void loginFillsTheRepositoriesAndSessionAndStartsEventReporting() throws Exception {
        // Before init and login, send refuses and returns false.
        assertFalse("nothing is sent before the login", SocketManager.getInstance().send(new HeartbeatRequest()));
        startAsGameSdk(gameServer.url());
        // BVa is the last phase a login reaches in these tests; waiting for it means the login
        // reply was handled.
        waitFor(() -> states.contains(BVa));
        // The exact list also proves that no phase was posted twice.
        assertEquals(Arrays.asList(CONNECTING, CONNECTED, BVa), states);
        JSONObject login = gameServer.requests("login").get(0).getJSONObject("data");
        assertEquals(app.getPackageName(), login.getString("packageName"));
        // The uid comes from the game server's login reply.
        assertEquals("u1", UserRepository.getInstance().getUser().uid);
        assertEquals("coins", ConfigRepository.getInstance().getConfig().billing.products.inAppProducts.get(0).productId);
        assertEquals("vip", ConfigRepository.getInstance().getConfig().billing.products.subscriptions.get(0).productId);
        assertTrue(OrderRepository.getInstance().orderInfo.orders.isEmpty());
        // The login posts one order update even though the order list is empty.
        assertEquals(1, ordersUpdated);
        assertTrue(SessionState.getInstance().isLoggedIn());
        assertEquals("login", messages.get(0).type);

        // The login handed the uid and the report server's address to Events, so events reach it.
        waitFor(() -> "u1".equals(SDKUtils.getUid()));
        Events.logNormal("after_login", "1", true);
        waitFor(() -> reportServer.events("u1").stream().anyMatch(e -> e.toString().contains("after_login")));

        // A recorded subscription comes back as an order (ORDERS_UPDATED). Store-signed purchases and
        // their consumes: BillingManagerTest.
        PurchaseRecordRequest record = new PurchaseRecordRequest();
        record.data.productId = "vip";
        record.data.orderId = "o1";
        record.data.purchaseToken = "t1";
        assertTrue(SocketManager.getInstance().send(record));
        // The record's reply posts the second order update; messages[1] is that reply, and code 0
        // in its body means success.
        waitFor(() -> ordersUpdated == 2);
        OrderInfo.Order order = OrderRepository.getInstance().orderInfo.orders.get(0);
        assertEquals("vip", order.id);
        assertEquals("o1", order.orderId);
        assertEquals(0, new JSONObject(messages.get(1).body).getInt("code"));
    }

    @Test
    public void heartbeatsEverySixSecondsKeepTheSocketAndASilentOneIsDropped() throws Exception {
        startAsGameSdk(gameServer.url());
        waitFor(() -> states.contains(BVa));
        // Each round idles 5.9 s and checks that only beat-1 heartbeats went out, then 100 ms more
        // reaches 6 s and the beat-th goes out; for example, beat 1 has zero requests at 5.9 s and
        // one answered at 6.0 s.
        for (int beat = 1; beat <= 4; beat++) {
            idle(Duration.ofMillis(5900));
            assertEquals(beat - 1, gameServer.requests("heartbeat").size());
            idle(Duration.ofMillis(100));
            // The loop variable changes, so the lambda needs this effectively final copy.
            int sent = beat;
            waitFor(() -> messages.stream().filter(m -> m.type.equals("heartbeat")).count() == sent);
        }
        // After 4 × 6 s = 24 s of answered heartbeats the socket is still in BVa.
        assertEquals("24 s with answered heartbeats", BVa, states.get(states.size() - 1));

        // A server that never answers: the socket opens, then is dropped after 18 s of silence.
        silentServer = new MockWebServer();
        // A listener with no overrides accepts the upgrade but never sends a frame, so the client
        // never hears back.
        silentServer.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
        }));
        silentServer.start(InetAddress.getByName("127.0.0.1"), 0);
        // The new URL is stored before the drop, so the reconnect attempt goes to the silent
        // server.
        setServerUrl("ws://127.0.0.1:" + silentServer.getPort() + "/game");
        gameServer.dropClients();
        waitFor(() -> states.get(states.size() - 1) == DISCONNECTED);
        // Two seconds is the first reconnect delay, as the reconnect test shows.
        idle(Duration.ofSeconds(2));
        // The silent server never answers the login, so the socket stops at CONNECTED and never
        // reaches BVa.
        waitFor(() -> states.get(states.size() - 1) == CONNECTED);
        states.clear();
        // Nothing changes for 17.9 s; the 100 ms after that reach 18 s of silence, and exactly one
        // DISCONNECTED follows.
        idle(Duration.ofMillis(17900));
        assertTrue(states.isEmpty());
        idle(Duration.ofMillis(100));
        assertEquals(Collections.singletonList(DISCONNECTED), states);
    }

    @Test
    public void aDroppedSocketIsOpenedAgainAfterAGrowingDelay() throws Exception {
        startAsGameSdk(gameServer.url());
        waitFor(() -> states.contains(BVa));
        states.clear();
        gameServer.dropClients();
        waitFor(() -> states.equals(Collections.singletonList(DISCONNECTED)));
        // At 1.9 s after the drop only DISCONNECTED has been recorded; the next 100 ms reach the 2
        // s delay.
        idle(Duration.ofMillis(1900));
        assertEquals(1, states.size());
        idle(Duration.ofMillis(100));
        waitFor(() -> states.equals(Arrays.asList(DISCONNECTED, CONNECTING, CONNECTED, BVa)));
        // The second login is the same user with the same orders: no ORDERS_UPDATED again.
        assertEquals("u1", gameServer.requests("login").get(1).getJSONObject("data").getString("uid"));
        // The count is still 1, so the second login posted no order update.
        assertEquals(1, ordersUpdated);

        // With the server gone each attempt fails and the next waits twice as long: 2 s, 4 s, 8 s.
        gameServer.shutdown();
        // There are three rounds of 2000, 4000 and 8000 ms: at delay−100 the state count is
        // unchanged, and 100 ms later CONNECTING sits at index size.
        for (long delay = 2000; delay <= 8000; delay *= 2) {
            waitFor(() -> states.get(states.size() - 1) == DISCONNECTED);
            int size = states.size();
            idle(Duration.ofMillis(delay - 100));
            assertEquals(size, states.size());
            idle(Duration.ofMillis(100));
            assertEquals(CONNECTING, states.get(size));
        }
    }

    @Test
    public void theNetworkComingBackConnectsAtOnce() throws Exception {
        // An empty URL makes the first attempt fail at once: CONNECTING, then DISCONNECTED.
        startAsGameSdk("");
        waitFor(() -> states.equals(Arrays.asList(CONNECTING, DISCONNECTED)));
        // A working URL is stored now, so whichever attempt comes next can reach the server.
        setServerUrl(gameServer.url());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // With no active network the broadcast starts no attempt; one second is also short of the
        // 2 s retry delay.
        idle(Duration.ofMillis(1000));
        assertEquals("no network: the retry waits", 2, states.size());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling for zero runs due tasks without moving the clock, so CONNECTING here came from
        // the broadcast and not from the 2 s retry.
        idle(Duration.ZERO);
        assertEquals(CONNECTING, states.get(2));
        waitFor(() -> states.contains(BVa));
    }

    private void setServerUrl(String url) {
        // commit writes synchronously, so the next connect attempt already reads the new URL.
        app.getSharedPreferences(SocketManager.PREFS, Context.MODE_PRIVATE).edit().putString(SocketManager.KEY_SERVER_URL, url).commit();
    }

    private static void idle(Duration duration) {
        // This advances the paused main looper's clock and runs the tasks that fall due; no real
        // time passes.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s of real time; each round runs due main-looper
        // tasks without advancing the clock.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(Duration.ZERO);
            Thread.sleep(50);
        }
        // If the condition still fails after the last round, the test fails here.
        assertTrue(condition.getAsBoolean());
    }

    private static Object get(Class<?> cls, Object target, String name) throws Exception {
        // getDeclaredField finds only fields declared by cls itself, not by its superclasses; a
        // null target reads a static field.
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static void set(Class<?> cls, Object target, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        set(target.getClass(), target, name, value);
    }
}

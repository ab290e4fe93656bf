/*
 * Tests HostRanker's choice among websocket hosts on loopback: each test builds hosts that accept,
 * refuse with 403 or never answer, starts the ranker with their URLs and a Recorder listener, and
 * checks which socket is reported connected and what weight each host gets. setUp replaces the
 * ranker singleton and Build.VERSION.SDK_INT by reflection, and tearDown restores the SDK level
 * and stops every server, so a test starts with no in-memory scores. Connections run on OkHttp
 * threads, while the ranker's delays run on the main looper, so waitFor polls while idling that
 * looper and idle moves its clock on.
 */
package net.valroza;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.appsflyer.events.SdkContext;

import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HostRankerTest {

    /**
     * The real SDK level, read before setUp overrides it, so tearDown and the last save check can
     * put it back.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh Recorder with no
     * connections and a zero failure count.
     */
    private final Recorder recorder = new Recorder();
    /**
     * good and good2 upgrade to a websocket, refusing and refusing2 answer 403, and silent never
     * answers.
     */
    private Host good, good2, refusing, refusing2, silent;

    @Before
    public void setUp() throws IOException {
        SdkContext.setContext(RuntimeEnvironment.getApplication());
        // Below SDK 23 the scores go through AesStringCipher; on 23+ KeystoreKeys fails (see below).
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        // With the singleton cleared, the next getInstance builds a new ranker instead of reusing
        // one that already holds scores.
        ReflectionHelpers.setStaticField(HostRanker.class, "instance", null);
        good = new Host(null);
        good2 = new Host(null);
        refusing = new Host(new MockResponse().setResponseCode(403));
        refusing2 = new Host(new MockResponse().setResponseCode(403));
        // NO_RESPONSE keeps the connection open without a reply, so this host's attempt hangs
        // until the ranker gives up on it.
        silent = new Host(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
    }

    @After
    public void tearDown() throws IOException {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        // Every server is shut down, including those a test never started the ranker with.
        for (Host host : new Host[] {good, good2, refusing, refusing2, silent}) host.server.shutdown();
    }

    /** A race, then runs one by one in score order, a race again after the reset interval; the scores are not stored. */
    @Test
    public void raceScoresAndSequentialRuns() throws Exception {
        HostRanker ranker = HostRanker.getInstance();
        // refusing is listed first, so good winning the race shows that order alone does not pick
        // the winner.
        ranker.start(new String[] {refusing.url, good.url}, recorder);
        assertTrue(strategy(ranker) instanceof ParallelStrategy);
        waitFor(() -> recorder.connected.size() == 1);
        assertEquals(good.url, url(recorder.connected.get(0)));
        // Waiting for refusing's request makes sure its attempt has ended before its weight of 0
        // is checked.
        waitFor(() -> refusing.server.getRequestCount() == 1);
        assertEquals(1, ranker.getTotalWeight(good.url));
        assertEquals(0, ranker.getTotalWeight(refusing.url));

        // Within the reset interval: one by one, the best score first; the others are not tried.
        ranker.start(new String[] {refusing.url, good.url}, recorder);
        assertTrue(strategy(ranker) instanceof SequentialStrategy);
        waitFor(() -> recorder.connected.size() == 2);
        assertEquals(good.url, url(recorder.connected.get(1)));
        // Ten seconds of looper time covers any later start delay, so a request count still at 1
        // shows refusing got no second attempt.
        idle(Duration.ofSeconds(10));
        assertEquals(1, refusing.server.getRequestCount());

        // The next host starts 2 s after the first (then 3 s after that); the first is cancelled.
        ranker.start(new String[] {silent.url, good2.url}, recorder);
        waitFor(() -> silent.server.getRequestCount() == 1);
        // At 1999 ms good2 has still not been asked; the next millisecond reaches the 2 s start
        // delay.
        idle(Duration.ofMillis(1999));
        assertEquals(0, good2.server.getRequestCount());
        idle(Duration.ofMillis(1));
        waitFor(() -> recorder.connected.size() == 3);
        assertEquals(good2.url, url(recorder.connected.get(2)));
        // good2 had no weight before this start, so this one win alone brings it to 2.
        assertEquals(2, ranker.getTotalWeight(good2.url));
        waitFor(() -> recorder.connected.get(2).getState() == ManagedSocket.State.OPEN);

        // After the reset interval all hosts race again.
        ReflectionHelpers.setField(ranker, "lastResetTime", System.currentTimeMillis() - 6 * 60 * 1000);
        ranker.start(new String[] {good.url}, recorder);
        assertTrue(strategy(ranker) instanceof ParallelStrategy);
        waitFor(() -> recorder.connected.size() == 4);
        assertEquals(0, recorder.allFailed);

        // The hidden cipher names store nothing below SDK 23, so a new HostRanker starts without scores.
        ReflectionHelpers.setStaticField(HostRanker.class, "instance", null);
        // good had weight 1 in the old ranker; the new one reading 0 shows nothing was restored
        // from storage.
        assertEquals(0, HostRanker.getInstance().getTotalWeight(good.url));
        // On SDK 23+ the save ends in KeystoreKeys' failed static init, which no catch on the way takes.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        assertThrows(LinkageError.class, ranker::saveWeights);
    }

    /** Every host refuses: onAllFailed; a winner that closes later is not reported as all failed. */
    @Test
    public void allFailedAndClosedWinner() throws Exception {
        HostRanker.getInstance().start(new String[] {refusing.url, refusing2.url}, recorder);
        // Idling one more second and checking again shows onAllFailed is reported once, not once
        // per refusing host.
        waitFor(() -> recorder.allFailed == 1);
        idle(Duration.ofSeconds(1));
        assertEquals(1, recorder.allFailed);
        assertTrue(recorder.connected.isEmpty());

        ReflectionHelpers.setStaticField(HostRanker.class, "instance", null);
        HostRanker.getInstance().start(new String[] {refusing.url, good.url}, recorder);
        waitFor(() -> recorder.connected.size() == 1);
        ManagedSocket winner = recorder.connected.get(0);
        // 1000 is the normal websocket close code; Host.onClosing echoes it, so the socket can
        // reach CLOSED.
        winner.close(1000, "done");
        waitFor(() -> winner.getState() == ManagedSocket.State.CLOSED);
        idle(Duration.ofSeconds(1));
        // The count is still the 1 left from the first half, so closing the winner added no
        // failure report.
        assertEquals(1, recorder.allFailed);
    }

    private static Strategy strategy(HostRanker ranker) {
        return ReflectionHelpers.getField(ranker, "currentStrategy");
    }

    /**
     * Rebuilds the host URL from the socket request's port, in the same form as Host.url, so the
     * two compare equal.
     */
    private static String url(ManagedSocket socket) {
        return "ws://127.0.0.1:" + socket.request().url().port();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Up to 400 rounds of 50 ms, about 20 s, idling the main looper each round so posted callbacks
     * run; the final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle(Duration.ZERO);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Its fields are written from connection callback threads and read on the test thread, hence
     * the copy-on-write list and the volatile count.
     */
    private static class Recorder implements HostRanker.Listener {
        final List<ManagedSocket> connected = new CopyOnWriteArrayList<>();
        volatile int allFailed;

        @Override
        public void onConnected(ManagedSocket connection, Response response) {
            connected.add(connection);
        }

        @Override
        public void onAllFailed() {
            allFailed++;
        }
    }

    /** A host on 127.0.0.1: a websocket server that answers a close, or the given answer. */
    private static class Host extends WebSocketListener {
        final MockWebServer server = new MockWebServer();
        final String url;

        Host(MockResponse answer) throws IOException {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // With no fixed answer, the request is upgraded to a websocket served by this
                    // Host.
                    return answer != null ? answer : new MockResponse().withWebSocketUpgrade(Host.this);
                }
            });
            // Port 0 lets the system pick a free port, so the URL is built from the port actually
            // bound.
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            url = "ws://127.0.0.1:" + server.getPort();
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answering the client's close completes the closing handshake.
            webSocket.close(code, reason);
        }
    }
}

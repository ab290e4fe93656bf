/*
 * A main-thread watchdog for the game socket, driven by TrackerManager events. CONNECTED starts a
 * check after TIMEOUT, each SOCKET_MESSAGE moves lastReceived forward, and DISCONNECTED cancels
 * the pending check. init must run before any event arrives, because onEvent uses the handler it
 * creates.
 */
package com.appsflyer.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import events.EventListener;
import events.EventType;
import events.TrackerManager;

/**
 * Watches the game socket's heartbeat: an open socket from which nothing has come for TIMEOUT
 * (three heartbeats of HeartbeatTimer's loop) is dropped, so that it is opened again.
 */
public class SocketHeartbeat implements EventListener {
    private static final String TAG = "SocketHeartbeat";
    static final long TIMEOUT = 18000;
    private static final SocketHeartbeat INSTANCE = new SocketHeartbeat();

    private Handler handler;
    private long lastReceived;
    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the pending check.
     */
    private final Runnable check = this::check;

    public static SocketHeartbeat getInstance() {
        return INSTANCE;
    }

    public void init() {
        handler = new Handler(Looper.getMainLooper());
        TrackerManager.getInstance().register(this, EventType.SOCKET_STATE);
        TrackerManager.getInstance().register(this, EventType.SOCKET_MESSAGE);
    }

    private void check() {
        long silent = SystemClock.elapsedRealtime() - lastReceived;
        if (silent >= TIMEOUT) {
            Log.d(TAG, "nothing received for " + silent + " ms, dropping the socket");
            // The drop posts DISCONNECTED, which cancels this check here and has SocketReconnector
            // schedule a new connect.
            SocketManager.getInstance().disconnect();
        } else {
            // Re-arms for the rest of the window. Example: the last message came 5000 ms after
            // connect, so the check at 18000 ms finds 13000 ms of silence and runs again 5000 ms
            // later, which is 18000 ms after that message.
            handler.postDelayed(check, TIMEOUT - silent);
        }
    }

    @Override
    public void onEvent(EventType type, Object data) {
        if (type == EventType.SOCKET_MESSAGE) {
            lastReceived = SystemClock.elapsedRealtime();
        } else if (data == SocketState.Phase.CONNECTED) {
            lastReceived = SystemClock.elapsedRealtime();
            handler.removeCallbacks(check);
            handler.postDelayed(check, TIMEOUT);
        } else if (data == SocketState.Phase.DISCONNECTED) {
            handler.removeCallbacks(check);
        }
    }
}

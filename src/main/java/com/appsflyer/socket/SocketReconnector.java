package com.appsflyer.socket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import events.EventListener;
import events.EventType;
import events.TrackerManager;

/**
 * Opens the game socket again when it drops: after 2 s, doubling with each drop up to 60 s, back to
 * 2 s once a login succeeds. NetworkChangedReceiver has it connect at once when the network is back.
 */
public class SocketReconnector implements EventListener {
    private static final String TAG = "SocketReconnector";
    static final long FIRST_DELAY = 2000;
    static final long MAX_DELAY = 60000;
    private static final SocketReconnector INSTANCE = new SocketReconnector();

    private Handler handler;
    private final Runnable reconnect = () -> SocketManager.getInstance().connect();
    private long delay = FIRST_DELAY;
    private SocketState.Phase state = SocketState.Phase.DISCONNECTED;

    public static SocketReconnector getInstance() {
        return INSTANCE;
    }

    public void init() {
        handler = new Handler(Looper.getMainLooper());
        TrackerManager.getInstance().register(this, EventType.SOCKET_STATE);
    }

    /** The network is back: a dropped socket connects now rather than after its delay. */
    void onNetworkAvailable() {
        if (state != SocketState.Phase.DISCONNECTED) {
            return;
        }
        Log.d(TAG, "network available, reconnect now");
        handler.removeCallbacks(reconnect);
        delay = FIRST_DELAY;
        SocketManager.getInstance().connect();
    }

    @Override
    public void onEvent(EventType type, Object data) {
        state = (SocketState.Phase) data;
        if (state == SocketState.Phase.BVa) {
            delay = FIRST_DELAY;
        } else if (state == SocketState.Phase.DISCONNECTED) {
            Log.d(TAG, "reconnect in " + delay + " ms");
            handler.removeCallbacks(reconnect);
            handler.postDelayed(reconnect, delay);
            delay = Math.min(delay * 2, MAX_DELAY);
        }
    }
}

/*
 * Wraps an OkHttp websocket, created at construction through one client shared by every instance,
 * and passes sends, closes and cancels straight to it. OkHttp calls SocketListener on its own
 * threads, and each callback becomes a task posted to the main looper. That task sets the state,
 * if the callback changes it, and then runs the notify task for the listeners. Listener additions
 * go through the same looper, so the constructor's listener is queued ahead of every callback
 * task.
 */
package net.valroza;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * A websocket that connects as soon as it is made. It hands every callback to its listeners on the
 * main looper and sets its state there just before, so the state agrees with the callbacks given.
 */
public class ManagedSocket implements WebSocket {

    public enum State {
        CONNECTING, OPEN, CLOSING, CLOSED, FAILED
    }

    private static final OkHttpClient client = new OkHttpClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    // Read and changed on the main looper only, by the Notify* and AddListener tasks.
    final List<WebSocketListener> listeners = new ArrayList<>();
    /**
     * Volatile because the main looper writes it while getState may read it on any thread. It
     * starts as CONNECTING and changes only when a callback task runs, so it trails OkHttp until
     * the looper reaches that task.
     */
    private volatile State state = State.CONNECTING;
    private final WebSocket webSocket;

    public ManagedSocket(String url, WebSocketListener listener) {
        // Posted before newWebSocket opens the socket, so this add task precedes any callback task
        // on the looper.
        addListener(listener);
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new SocketListener());
    }

    public void addListener(WebSocketListener listener) {
        handler.post(new AddListenerTask(this, listener));
    }

    public State getState() {
        return state;
    }

    @Override
    public Request request() {
        return webSocket.request();
    }

    @Override
    public long queueSize() {
        return webSocket.queueSize();
    }

    @Override
    public boolean send(String text) {
        return webSocket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return webSocket.send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        // This sets no state. The state changes only when OkHttp reports closing, closed or
        // failure and that task runs on the looper.
        return webSocket.close(code, reason);
    }

    @Override
    public void cancel() {
        webSocket.cancel();
    }

    /**
     * A null newState, as the message callbacks pass, leaves the state unchanged.
     */
    private void post(State newState, Runnable notifyTask) {
        handler.post(() -> {
            if (newState != null) state = newState;
            notifyTask.run();
        });
    }

    private class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            post(State.OPEN, new NotifyOpenTask(ManagedSocket.this, response));
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            post(null, new NotifyMessageTask(ManagedSocket.this, text));
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            post(null, new NotifyBytesTask(ManagedSocket.this, bytes));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            post(State.CLOSING, new NotifyClosingTask(ManagedSocket.this, code, reason));
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            post(State.CLOSED, new NotifyClosedTask(ManagedSocket.this, code, reason));
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            post(State.FAILED, new NotifyFailureTask(ManagedSocket.this, t, response));
        }
    }
}

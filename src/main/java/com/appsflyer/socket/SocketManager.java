/*
 * A state machine around one OkHttp websocket. connect moves from DISCONNECTED to CONNECTING and
 * opens the socket. onOpen moves to CONNECTED and sends a LoginRequest, and a valid login answer
 * moves to BVa, the only state in which send accepts requests. Every callback first checks that it
 * comes from the current socket, so late callbacks from a dropped or cancelled socket change
 * nothing. The socket field and the state changes are guarded by the instance lock. init must run
 * before connect, because connect uses the client that init builds.
 */
package com.appsflyer.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import app.billing.SessionState;

import com.appsflyer.events.Events;
import com.appsflyer.events.SdkContext;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import events.EventType;
import events.TrackerManager;
import model.ConfigInfo;
import model.OrderInfo;
import model.User;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import protocol.Message;
import protocol.Request;
import repository.ConfigRepository;
import repository.OrderRepository;
import repository.UserRepository;
import requests.LoginRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game socket: one websocket to the game server at the address the preference
 * KEY_SERVER_URL (file PREFS) gives. It logs in when it opens, fills the repositories from the
 * login answer and from order updates, and posts each frame (SOCKET_MESSAGE) and each state change
 * (SOCKET_STATE) to TrackerManager. SocketReconnector opens it again when it drops.
 */
public class SocketManager extends WebSocketListener {
    private static final String TAG = "SocketManager";
    public static final String PREFS = "game_socket";
    public static final String KEY_SERVER_URL = "server_url";
    private static final SocketManager INSTANCE = new SocketManager();

    private final Gson gson = new Gson();
    private OkHttpClient client;
    private WebSocket socket;
    /**
     * Starts as DISCONNECTED so the first connect goes ahead; setState is the only method that
     * changes it.
     */
    private SocketState.Phase state = SocketState.Phase.DISCONNECTED;

    /** The login answer's data. */
    private static class LoginBody {
        /**
         * A missing user, or a user with an empty uid, makes onLogin treat the answer as a
         * refusal.
         */
        User user;
        String reportUrl;
        ConfigInfo config;
        OrderInfo orderInfo;
    }

    public static SocketManager getInstance() {
        return INSTANCE;
    }

    /** Connects once the caller's turn on the main thread is over, so that its later steps hear the states. */
    public void init() {
        // The 15 s limit applies to the connect only; the other timeouts keep the builder's
        // defaults.
        client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).build();
        new Handler(Looper.getMainLooper()).post(this::connect);
    }

    /** Opens the socket unless one is open or opening; without an address the attempt fails at once. */
    public synchronized void connect() {
        if (state != SocketState.Phase.DISCONNECTED) {
            Log.d(TAG, "state is " + state + ", connect ignored");
            return;
        }
        // CONNECTING is set before the address is read, so a connect that arrives while the socket
        // is opening is ignored by the check above.
        setState(SocketState.Phase.CONNECTING);
        String url = SdkContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_SERVER_URL, "");
        if (TextUtils.isEmpty(url)) {
            Log.d(TAG, "no server address, connect failed");
            // Falling back to DISCONNECTED posts that state, so SocketReconnector schedules
            // another try with its growing delay.
            setState(SocketState.Phase.DISCONNECTED);
            return;
        }
        Log.d(TAG, "connecting to " + url);
        // newWebSocket returns at once; onOpen or onFailure report the outcome later, and this
        // socket field identifies the attempt in those callbacks.
        socket = client.newWebSocket(new okhttp3.Request.Builder().url(url).build(), this);
    }

    /** Sends a request once the user is logged in; false when it could not be sent. */
    public synchronized boolean send(Request<?> request) {
        if (state != SocketState.Phase.BVa || socket == null) {
            return false;
        }
        // OkHttp's send returns false when the frame can't be queued, for example while the socket
        // is closing.
        return socket.send(gson.toJson(request));
    }

    /** Drops the connection; SocketReconnector opens it again. */
    public synchronized void disconnect() {
        if (socket == null) {
            return;
        }
        WebSocket dropped = socket;
        // The field is cleared before cancel, so callbacks that cancel triggers see a stale socket
        // and dropped ignores them.
        socket = null;
        dropped.cancel();
        setState(SocketState.Phase.DISCONNECTED);
    }

    private void setState(SocketState.Phase newState) {
        // A repeated state is not posted; for example, a drop after disconnect has already set
        // DISCONNECTED posts nothing.
        if (state == newState) {
            return;
        }
        state = newState;
        Log.d(TAG, "state " + newState);
        // Each change goes out as SOCKET_STATE with the new Phase as its data, which
        // SocketHeartbeat and SocketReconnector read.
        TrackerManager.getInstance().post(EventType.SOCKET_STATE, newState);
    }

    private synchronized void dropped(WebSocket webSocket, String why) {
        // A callback from an earlier socket is ignored, so it can't drop the current one.
        if (webSocket != socket) {
            return;
        }
        Log.d(TAG, "dropped: " + why);
        socket = null;
        setState(SocketState.Phase.DISCONNECTED);
    }

    private synchronized boolean isCurrent(WebSocket webSocket) {
        return webSocket == socket;
    }

    private void onLogin(WebSocket webSocket, String body) {
        LoginBody login = gson.fromJson(body, LoginBody.class);
        // On a refusal the state stays CONNECTED, so send keeps returning false until a later
        // answer succeeds or the socket drops.
        if (login == null || login.user == null || TextUtils.isEmpty(login.user.uid)) {
            Log.d(TAG, "login refused: " + body);
            return;
        }
        // The repositories are filled before BVa is posted, so a listener that reacts to BVa finds
        // the user, config and orders already in place.
        UserRepository.getInstance().setUser(login.user);
        ConfigRepository.getInstance().setConfig(login.config);
        OrderRepository.getInstance().setOrderInfo(login.orderInfo);
        SessionState.getInstance().setLoggedIn(true);
        Log.d(TAG, "logged in, uid " + login.user.uid);
        Events.onLoginSuccess(login.user.uid, login.reportUrl);
        Events.onLoginStateChanged(true);
        synchronized (this) {
            // The socket may have dropped while the repositories were being filled; only the
            // socket that sent this answer may move the state to BVa.
            if (webSocket == socket) {
                setState(SocketState.Phase.BVa);
            }
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        synchronized (this) {
            if (webSocket != socket) {
                return;
            }
            // Posting CONNECTED here starts SocketHeartbeat's timer before the login goes out.
            setState(SocketState.Phase.CONNECTED);
        }
        LoginRequest login = new LoginRequest();
        // The stored user's uid goes into the request, so getUser must not return null here.
        login.data.uid = UserRepository.getInstance().getUser().uid;
        login.data.packageName = SdkContext.getContext().getPackageName();
        // Sent directly on the socket, because send accepts requests only after login.
        webSocket.send(gson.toJson(login));
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (!isCurrent(webSocket)) {
            return;
        }
        Message message;
        try {
            JSONObject frame = new JSONObject(text);
            // A frame needs a string type and an object data field, as in
            // {"type":"orders","data":{...}}; if either is missing, JSONException drops the frame
            // without posting it.
            message = new Message(frame.getString("type"), frame.getJSONObject("data").toString());
        } catch (JSONException e) {
            Log.d(TAG, "bad frame: " + text);
            return;
        }
        if (message.type.equals("login")) {
            onLogin(webSocket, message.body);
        } else if (message.type.equals("orders")) {
            // An orders frame replaces the stored order info with its data.
            OrderRepository.getInstance().setOrderInfo(gson.fromJson(message.body, OrderInfo.class));
        }
        // Every well-formed frame is posted after it is handled, login frames included, which also
        // refreshes SocketHeartbeat's last-received time.
        TrackerManager.getInstance().post(EventType.SOCKET_MESSAGE, message);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Answers the server's close with the same code, then treats the socket as dropped at once
        // rather than waiting for onClosed.
        webSocket.close(code, null);
        dropped(webSocket, "closing " + code + " " + reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        dropped(webSocket, "closed " + code + " " + reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        // Failures include connect errors, so a refused connect also ends in DISCONNECTED and a
        // scheduled retry.
        dropped(webSocket, "failure " + t);
    }
}

// Stand-in for the event report server: a websocket server on 127.0.0.1 (okhttp's mockwebserver)
// that speaks ReportSocket's protocol, hands out msgids per uid and stores the events it gets.
package com.appsflyer.events.server;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportServer {
    private static final String TAG = "ReportServer";
    private final MockWebServer server = new MockWebServer();
    /** Per uid, the events it holds by evid. */
    private final Map<String, TreeMap<Long, JSONObject>> events = new HashMap<>();
    /** Per uid, the msgid handed out when it first asked. */
    private final Map<String, Long> firstMsgIds = new HashMap<>();
    private long nextFirstMsgId = 1;

    public void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath() != null && request.getPath().startsWith("/report")) {
                    return new MockResponse().withWebSocketUpgrade(new Listener());
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Log.d(TAG, "listening on " + url());
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The URL prefix the program is given at login; ReportSocket appends /report. */
    public String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    /** The events held for uid, in evid order. */
    public synchronized List<JSONObject> events(String uid) {
        TreeMap<Long, JSONObject> held = events.get(uid);
        return held == null ? new ArrayList<>() : new ArrayList<>(held.values());
    }

    /** The highest msgid in use for uid: its last evid held, or the one handed out first. */
    private long msgId(String uid) {
        Long first = firstMsgIds.get(uid);
        if (first == null) {
            first = nextFirstMsgId++;
            firstMsgIds.put(uid, first);
        }
        TreeMap<Long, JSONObject> held = events.get(uid);
        return held == null || held.isEmpty() ? first : Math.max(first, held.lastKey());
    }

    private synchronized JSONObject answer(JSONObject message) throws JSONException {
        String type = message.optString("type");
        JSONObject data = message.optJSONObject("data");
        if (data == null) {
            return null;
        }
        String uid = data.optString("uid");
        JSONObject reply = new JSONObject();
        if (type.equals("C2S_get_report_msgid")) {
            reply.put("code", 0);
            reply.put("msgid", msgId(uid));
            return new JSONObject().put("type", "S2C_get_report_msgid").put("data", reply);
        }
        if (!type.equals("C2S_report_client_events")) {
            return null;
        }
        TreeMap<Long, JSONObject> held = events.get(uid);
        if (held == null) {
            held = new TreeMap<>();
            events.put(uid, held);
        }
        JSONArray sent = data.optJSONArray("events");
        JSONArray codes = new JSONArray();
        for (int i = 0; sent != null && i < sent.length(); i++) {
            JSONObject event = sent.getJSONObject(i);
            long evid = event.getLong("evid");
            int code = held.containsKey(evid) ? -1 : 0;
            if (code == 0) {
                held.put(evid, event);
            }
            Log.d(TAG, "uid " + uid + " event " + evid + " " + event.optString("evtype") + " " + event.opt("data") + ": code " + code);
            codes.put(new JSONObject().put("evid", evid).put("code", code));
        }
        reply.put("code", 0);
        reply.put("msgid", msgId(uid));
        reply.put("id", data.optLong("id"));
        reply.put("events", codes);
        return new JSONObject().put("type", "S2C_report_client_events").put("data", reply);
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.d(TAG, "client connected");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                JSONObject reply = answer(new JSONObject(text));
                if (reply != null) {
                    Log.d(TAG, "answer " + reply);
                    webSocket.send(reply.toString());
                }
            } catch (JSONException e) {
                Log.d(TAG, "bad message: " + text);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, reason);
        }
    }
}

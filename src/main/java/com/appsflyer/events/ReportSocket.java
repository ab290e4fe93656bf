/*
 * Keeps one WebSocket to a report endpoint whose URL comes from stored preferences, and uploads
 * queued events over it as JSON batches. addEvent appends to pendingEvents and asks for a flush by
 * posting message 1 to a handler on the socket's own thread; a heartbeat and reconnects run
 * alongside. After a socket opens, the client asks the server for a message id and sends event
 * batches only once the reply arrives, numbering new events upward from the highest id known. Each
 * sent batch waits in sendingEvents, keyed by its batch id, until the server answers. Rejected
 * events, and every batch still waiting when the socket drops, go back to the front of
 * pendingEvents, and a reconnect is scheduled with backoff.
 */
package com.appsflyer.events;

import androidx.annotation.Nullable;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.LogTools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.BaseEvent;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportSocket extends WebSocketListener {
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Set on each real connect attempt; handleDisconnect compares against it to pick the backoff.
     */
    long lastConnectTime = 0L;
    private final Context context = SdkContext.getContext();
    private WebSocket socket = null;
    private ConnectionState state = ConnectionState.INIT;
    /**
     * Events not yet in flight, guarded by their own monitor; requeued events are put at the front
     * so they go out before newer ones.
     */
    private final List<ReportEvent> pendingEvents = new LinkedList<>();
    private final List<ReportEvent> retryEvents = new LinkedList<>();
    /**
     * While false, flushEvents returns at once; setOnline(true) asks for a flush.
     */
    private boolean online = true;
    /**
     * Batches sent but not yet answered, keyed by the "id" value that sendEventsBatch put in their
     * request.
     */
    private final Map<Long, List<ReportEvent>> sendingEvents = new HashMap<>();
    /**
     * Events added since the last forced flush; addEvent flushes when it reaches 10.
     */
    private int eventCount = 0;
    /**
     * The last batch id handed out; sendEventsBatch keeps it rising and never behind the clock.
     */
    private long lastEventId = System.currentTimeMillis();
    private final Object lock = new Object();
    /**
     * Highest message id known; 0 means none has been received, which makes onOpen ask for one and
     * blocks flushEvents. Only the -102 reply sets it back to 0.
     */
    private long maxMsgId = 0;
    private final Runnable heartbeatTask = new HeartbeatTask(this);
    /**
     * Counts connect attempts; it is the exponent of the reconnect delay and is reset by reconnect
     * or by a connection that lasted 150 s.
     */
    int retryCount = 0;
    Runnable connectRunnable = new ReconnectTask(this);

    enum ConnectionState {
        INIT,
        CONNECTING,
        CONNECTED,
        GET_REPORT_MSGID_SUCCESS,
        CLOSED
    }

    /**
     * initThread must run before connect, because socket callbacks can reach handleDisconnect,
     * which posts to this.handler.
     */
    ReportSocket() {
        initThread();
        new NetworkWatcher(this.context);
        connect();
        scheduleHeartbeat();
    }

    /**
     * Sends only while the socket is open (CONNECTED or GET_REPORT_MSGID_SUCCESS) and otherwise
     * returns false; when it does send, the result is whatever the socket reports for that send.
     */
    private boolean send(final String data) {
        ConnectionState connectionState = this.state;
        if ((connectionState == ConnectionState.CONNECTED || connectionState == ConnectionState.GET_REPORT_MSGID_SUCCESS) && this.socket != null) {
            return this.socket.send(data);
        }
        return false;
    }

    private boolean hasUrl() {
        return !TextUtils.isEmpty(ReportPrefs.getString(this.context, "KEY_WSS_URL", ""));
    }

    // Appends the report path to the stored URL, keeping only the cfc query value
    private String buildUrl() {
        String suffix;
        String url = ReportPrefs.getString(this.context, "KEY_WSS_URL", "");
        if (!url.contains("/?")) {
            return url + "/report";
        }
        String query = "";
        String[] parts = url.split("/\\?");
        if (parts != null && parts.length > 1) {
            query = parts[1];
            url = parts[0];
        }
        if (!query.contains("cfc=")) {
            return url + "/report";
        }
        String[] cfcParts = query.split("cfc=");
        if (cfcParts.length > 0) {
            query = cfcParts[cfcParts.length - 1];
            if (query.contains("&")) {
                // If the text after "cfc=" begins or ends with "&", the value becomes empty, so
                // "cfc=&b=2" gives "/report?cfc=".
                if (query.charAt(0) != '&' && query.charAt(query.length() - 1) != '&') {
                    query = query.split("&")[0];
                } else {
                    query = "";
                }
            }
            suffix = "/report?cfc=" + query;
        } else {
            // Reached when the query is exactly "cfc=", which split turns into an empty array.
            suffix = "/report?cfc=";
        }
        return url + suffix;
    }

    /**
     * Synchronized, and it moves state to CONNECTING before building the socket, so overlapping
     * calls from the heartbeat, flushEvents or the reconnect task start at most one attempt. Calls
     * in any other state, with no network or with no stored URL, are only logged.
     */
    final synchronized void connect() {
        String message;
        if (this.state == ConnectionState.INIT || this.state == ConnectionState.CLOSED) {
            if (!NetworkUtils.isNetworkAvailable(this.context)) {
                message = "No Network, connect ignore!";
            } else if (hasUrl()) {
                this.lastConnectTime = System.currentTimeMillis();
                // Counted per real attempt, so repeated quick drops grow the backoff in
                // handleDisconnect.
                this.retryCount++;
                WebSocket oldSocket = this.socket;
                this.state = ConnectionState.CONNECTING;
                OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(15L, TimeUnit.SECONDS).readTimeout(15L, TimeUnit.SECONDS).retryOnConnectionFailure(true).build();
                String reportUrl = buildUrl();
                LogTools.d("appsflyer_ReportSocket", "report url: " + reportUrl);
                // The new socket is stored before the old one is cancelled, so callbacks from the
                // cancelled socket fail the socket-identity checks in the listener methods and
                // can't close the new connection.
                this.socket = client.newWebSocket(new Request.Builder().url(reportUrl).build(), this);
                if (oldSocket != null) {
                    oldSocket.cancel();
                }
                return;
            } else {
                message = "Url is not available  connect ignore!";
            }
        } else {
            message = "State is " + this.state + ", connect ignore!";
        }
        Log.d("appsflyer_ReportSocket", message);
    }

    /**
     * Moving to CONNECTED lets send pass while sendJson still holds back event batches until the
     * reply. Called from handleEventsResponse, this drops the state out of
     * GET_REPORT_MSGID_SUCCESS, which pauses flushes until a new msgid arrives.
     */
    private void requestMsgId() {
        this.state = ConnectionState.CONNECTED;
        JSONObject request = buildRequest("C2S_get_report_msgid");
        final JSONObject data = request.optJSONObject("data");
        try {
            data.put("uid", SDKUtils.getUid());
            sendJson(request);
            Log.d("appsflyer_ReportSocket", "requestMsgID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initThread() {
        this.handlerThread = new HandlerThread("report event");
        this.handlerThread.start();
        // ReportHandler runs on this looper, so flush requests from scheduleSend are handled off
        // the caller's thread.
        this.handler = new ReportHandler(this, this.handlerThread.getLooper());
    }

    /**
     * Runs under lock, so no flush can move events while the in-flight batches are collected and
     * requeued.
     */
    private void handleDisconnect() {
        synchronized (this.lock) {
            this.state = ConnectionState.CLOSED;
            final List<ReportEvent> unsentEvents = new LinkedList<>();
            synchronized (this.sendingEvents) {
                // HashMap order is not defined, so batches may come back in any order relative to
                // each other; their events keep their msgIds and are resent with the same numbers.
                for (List<ReportEvent> list : this.sendingEvents.values()) {
                    unsentEvents.addAll(list);
                    Log.d("appsflyer_ReportSocket", "closed: not send msg count: " + list.size());
                }
                this.sendingEvents.clear();
            }
            synchronized (this.pendingEvents) {
                this.pendingEvents.addAll(0, unsentEvents);
            }
            // Exponential backoff while connections keep dropping within 150 s of connecting
            long delay = 2000;
            if (System.currentTimeMillis() - this.lastConnectTime < 150000) {
                // Example: a third connect attempt (retryCount 3) that drops after 10 s waits 2^3
                // × 2000 = 16000 ms; a connection that lasted over 150 s waits 2000 ms and the
                // count starts again.
                delay = (long) (Math.pow(2.0d, this.retryCount) * 2000.0d);
            } else {
                this.retryCount = 0;
            }
            Log.d("appsflyer_ReportSocket", "RetryTime: " + this.retryCount + ", delay: " + delay);
            // Removing first keeps a single pending reconnect when several close callbacks arrive
            // for one socket.
            this.handler.removeCallbacks(this.connectRunnable);
            this.handler.postDelayed(this.connectRunnable, delay);
        }
    }

    private void dispatchMessage(final String payload) {
        try {
            JSONObject message = new JSONObject(payload);
            final String type = message.optString("type", "");
            // Unknown types are ignored.
            if (type.equals("S2C_get_report_msgid")) {
                handleMsgIdResponse(message);
            } else if (type.equals("S2C_report_client_events")) {
                handleEventsResponse(message);
            }
        } catch (JSONException e) {
            // A payload that isn't a JSON object is logged and dropped.
            e.printStackTrace();
        }
    }

    final void scheduleHeartbeat() {
        // Posts heartbeatTask once, 60 s from now, on the SDK's shared handler rather than this
        // socket's thread.
        SdkContext.getHandler().postDelayed(this.heartbeatTask, 60000);
    }

    /**
     * Prunes each waiting batch and removes batches left empty, so a later response for that id
     * finds nothing.
     */
    private void removeAckedFromMap(Map<Long, List<ReportEvent>> map, int ack) {
        if (map == null) {
            return;
        }
        Iterator<Map.Entry<Long, List<ReportEvent>>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            final List<ReportEvent> value = it.next().getValue();
            removeAckedEvents(value, ack);
            if (value.isEmpty()) {
                it.remove();
            }
        }
    }

    /**
     * Example: ack 42 removes events numbered 40 to 42, keeps 43, and keeps events still at 0
     * because they have never been sent with a number.
     */
    private void removeAckedEvents(List<ReportEvent> list, int ack) {
        Iterator<ReportEvent> it = list.iterator();
        while (it.hasNext()) {
            ReportEvent next = it.next();
            if (next.getMsgId() != 0 && ack >= next.getMsgId()) {
                Log.d("appsflyer_ReportSocket", "remove msgid: " + next.getMsgId());
                it.remove();
            }
        }
    }

    private void updateMsgId(long msgId) {
        // Keeps maxMsgId from going down, so a lower or equal id from the server can't lead to
        // reused numbers.
        if (this.maxMsgId >= msgId) {
            Log.d("appsflyer_ReportSocket", "msgId too low! not change");
        } else {
            this.maxMsgId = msgId;
        }
    }

    final void flushEvents() {
        synchronized (this.lock) {
            if (!this.online) {
                Log.v("appsflyer_ReportSocket", "user is offline");
                return;
            }
            // All three must hold before anything is sent; otherwise connect is tried, and it does
            // nothing unless the state is INIT or CLOSED.
            if (this.state == ConnectionState.GET_REPORT_MSGID_SUCCESS && !TextUtils.isEmpty(SDKUtils.getUid()) && getMsgId() != 0) {
                List<ReportEvent> batch = new LinkedList<>();
                boolean sent = false;
                long batchId = this.lastEventId;
                synchronized (this.pendingEvents) {
                    if (this.pendingEvents.size() == 0) {
                        return;
                    }
                    // The whole queue goes out as one batch and moves to sendingEvents only if the
                    // send succeeded. On failure the events stay queued, but they keep the numbers
                    // and raised sentTimes that sendEventsBatch gave them.
                    if (sendEventsBatch(this.pendingEvents)) {
                        Iterator<ReportEvent> it = this.pendingEvents.iterator();
                        while (it.hasNext()) {
                            batch.add(it.next());
                            it.remove();
                        }
                        // Read after sendEventsBatch because that call moves lastEventId forward;
                        // the key must equal the "id" in the request so handleEventsResponse can
                        // find the batch.
                        batchId = this.lastEventId;
                        sent = true;
                    }
                }
                if (sent) {
                    synchronized (this.sendingEvents) {
                        this.sendingEvents.put(batchId, batch);
                    }
                }
                return;
            }
            LogTools.v("appsflyer_ReportSocket", "Network not Available or no uid");
            connect();
        }
    }

    private boolean sendJson(JSONObject jsonObj) {
        String type = jsonObj.optString("type");
        // Before a msgid is received, only the msgid request itself may pass.
        if (this.state == ConnectionState.GET_REPORT_MSGID_SUCCESS || TextUtils.equals(type, "C2S_get_report_msgid")) {
            return send(jsonObj.toString());
        }
        return false;
    }

    private void handleMsgIdResponse(final JSONObject jsonObj) {
        synchronized (this.lock) {
            final JSONObject data = jsonObj.optJSONObject("data");
            if (data == null) {
                return;
            }
            int code = data.optInt("code", -1);
            // -102 resets the known id and goes through the disconnect path: state CLOSED,
            // in-flight batches requeued, reconnect scheduled. On the new open, maxMsgId 0 makes
            // onOpen request a fresh id.
            if (code == -102) {
                this.maxMsgId = 0;
                handleDisconnect();
                return;
            } else if (code != 0) {
                return;
            } else {
                int msgid = data.optInt("msgid", -1);
                if (msgid == -1) {
                    return;
                }
                Log.d("appsflyer_ReportSocket", "get msgid: " + msgid);
                updateMsgId(msgid);
                this.state = ConnectionState.GET_REPORT_MSGID_SUCCESS;
                synchronized (this.pendingEvents) {
                    Log.d("appsflyer_ReportSocket", "try remove eventList");
                    // The returned msgid also works as an acknowledgement: queued or in-flight
                    // events numbered at or below it are taken as received and dropped.
                    removeAckedEvents(this.pendingEvents, msgid);
                    Log.d("appsflyer_ReportSocket", "try remove eventList end-end");
                }
                synchronized (this.sendingEvents) {
                    Log.d("appsflyer_ReportSocket", "try remove sendingEventMapList msg");
                    removeAckedFromMap(this.sendingEvents, msgid);
                    Log.d("appsflyer_ReportSocket", "try remove sendingEventMapList msg-end");
                }
                scheduleFlush();
            }
        }
    }

    private long getMsgId() {
        return this.maxMsgId;
    }

    /**
     * Example: maxMsgId 100 and a list of a resent event numbered 98 and two new events gives ids
     * 98, 101 and 102; each event's sentTimes goes up by one. This mutation happens even if the
     * send then fails.
     */
    private boolean sendEventsBatch(List<ReportEvent> eventList) {
        String uid = SDKUtils.getUid();
        String versionName = AppInfo.getVersionName(SdkContext.getContext());
        int versionCode = AppInfo.getVersionCode(SdkContext.getContext());
        int sessionTime = ReportPrefs.currentTimeSeconds();
        long msgId = getMsgId();
        JSONArray events = new JSONArray();
        final JSONObject request = buildRequest("C2S_report_client_events");
        final JSONObject data = request.optJSONObject("data");
        try {
            long lastMsgId = msgId;
            for (ReportEvent reportEvent : eventList) {
                reportEvent.setSentTimes(reportEvent.getSentTimes() + 1);
                if (reportEvent.getMsgId() == 0) {
                    msgId++;
                    updateMsgId(msgId);
                    reportEvent.setMsgId(msgId);
                }
                lastMsgId = reportEvent.getMsgId();
                final JSONObject eventJson = new JSONObject();
                eventJson.put("evid", reportEvent.getMsgId());
                eventJson.put("evtime", reportEvent.getTimestamp());
                eventJson.put("evtype", reportEvent.getName());
                eventJson.put("data", reportEvent.getData().toJson());
                events.put(eventJson);
            }
            // "msgid" is the number of the last event in the list, which may be lower than the
            // highest when a resent event comes last.
            data.put("msgid", lastMsgId);
            data.put("sessiontime", sessionTime);
            data.put("uid", uid);
            data.put("ver", versionName);
            data.put("ver_code", versionCode);
            data.put("events", events);
            // Example: last id 1000 at clock 5000 ms gives 5000; last id 5000 at clock 5000 gives
            // 5001, so batch ids never repeat within a run.
            long nextId = this.lastEventId + 1;
            this.lastEventId = nextId;
            long currentTimeMillis = System.currentTimeMillis();
            if (nextId < currentTimeMillis) {
                this.lastEventId = currentTimeMillis;
            }
            data.put("id", this.lastEventId);
            Log.d("appsflyer_ReportSocket", "send event msgId: " + lastMsgId + " id: " + this.lastEventId);
            return sendJson(request);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The batch is removed from sendingEvents as soon as its id is matched, so any event not
     * requeued below stops being tracked. If "code" or "msgid" is missing, parsing fails before
     * the removal and the batch stays in flight; a missing "events" throws after the removal.
     */
    private void handleEventsResponse(final JSONObject jsonObj) {
        synchronized (this.lock) {
            final JSONObject data = jsonObj.optJSONObject("data");
            if (data == null) {
                return;
            }
            long id = -1;
            LinkedList<ReportEvent> resendEvents = new LinkedList<>();
            boolean needMsgId = false;
            try {
                int code = data.getInt("code");
                long msgId = data.getLong("msgid");
                if (data.has("id")) {
                    id = data.getLong("id");
                }
                Log.d("appsflyer_ReportSocket", "msg respond: msgid: " + msgId + ", code: " + code + ", id: " + id);
                List<ReportEvent> sentBatch;
                // Without a positive "id", no batch is matched and no event is requeued.
                if (id > 0) {
                    synchronized (this.sendingEvents) {
                        sentBatch = this.sendingEvents.remove(id);
                    }
                } else {
                    sentBatch = null;
                }
                JSONArray events = data.getJSONArray("events");
                if (events != null && events.length() > 0 && sentBatch != null && sentBatch.size() > 0) {
                    int index = 0;
                    while (index < events.length()) {
                        JSONObject eventJson = events.getJSONObject(index);
                        long eventId = eventJson.getLong("evid");
                        int eventCode = eventJson.getInt("code");
                        // -102 and -4 both reset the event so it is renumbered on its next send;
                        // only -102 also makes a new msgid request.
                        if (eventCode == -102) {
                            Log.d("appsflyer_ReportSocket", "cfc error: " + eventId);
                            for (ReportEvent reportEvent : sentBatch) {
                                if (reportEvent.getMsgId() == eventId) {
                                    reportEvent.setMsgId(0L);
                                    reportEvent.setSentTimes(0);
                                    resendEvents.add(reportEvent);
                                    needMsgId = true;
                                }
                            }
                        } else if (eventCode == -4) {
                            Log.d("appsflyer_ReportSocket", "server not do, id: " + eventId);
                            for (ReportEvent reportEvent : sentBatch) {
                                if (reportEvent.getMsgId() == eventId) {
                                    reportEvent.setMsgId(0L);
                                    reportEvent.setSentTimes(0);
                                    resendEvents.add(reportEvent);
                                }
                            }
                        } else if (eventCode == -1) {
                            Log.d("appsflyer_ReportSocket", "duplicate msg id: " + eventId);
                            for (ReportEvent reportEvent : sentBatch) {
                                if (reportEvent.getMsgId() == eventId) {
                                    Log.d("appsflyer_ReportSocket", "duplicate msg id: " + eventId + ", event.getSentTimes()=" + reportEvent.getSentTimes());
                                    // A duplicate is requeued only when this was the event's first
                                    // send; an event that was resent and then reported as
                                    // duplicate is not requeued.
                                    if (reportEvent.getSentTimes() == 1) {
                                        reportEvent.setMsgId(0L);
                                        reportEvent.setSentTimes(0);
                                        resendEvents.add(reportEvent);
                                        needMsgId = true;
                                    }
                                }
                            }
                        }
                        index++;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!resendEvents.isEmpty()) {
                synchronized (this.pendingEvents) {
                    // Requeued ahead of newer events; their msgId of 0 means sendEventsBatch
                    // numbers them anew.
                    this.pendingEvents.addAll(0, resendEvents);
                }
            }
            if (needMsgId) {
                Log.d("appsflyer_ReportSocket", "msg id may error, need get again");
                requestMsgId();
            }
        }
    }

    /**
     * Gives {"type": type, "data": {}}; callers fill the inner "data" object.
     */
    private JSONObject buildRequest(String type) {
        final JSONObject request = new JSONObject();
        try {
            request.put("type", type);
            request.put("data", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * The heartbeat's check: opens a socket when there is none, otherwise flushes the queue.
     */
    final void checkConnection() {
        if (this.state == ConnectionState.INIT || this.state == ConnectionState.CLOSED) {
            connect();
        } else {
            scheduleFlush();
        }
    }

    void reconnect() {
        // Example: after reconnect, connect raises the count to 1, so a quick drop waits 4000 ms;
        // reconnectNow keeps the old count and its longer delay.
        this.retryCount = 0;
        connect();
    }

    public void reconnectNow() {
        connect();
    }

    void scheduleSend(int what) {
        // Dropping queued messages of the same code first merges repeated requests into one.
        this.handler.removeMessages(what);
        this.handler.sendEmptyMessage(what);
    }

    void scheduleFlush() {
        scheduleSend(1);
    }

    public void onResume() {
    }

    public void setOnline(boolean isOnline) {
        this.online = isOnline;
        if (this.online) {
            scheduleFlush();
        }
    }

    @Override
    public void onOpen(final WebSocket webSocket, final Response response) {
        // Each listener method ignores events from any socket other than the current one, such as
        // one replaced by connect(); an open that comes before connect() has stored its socket
        // waits for it.
        synchronized (this) {
            if (this.socket != webSocket) {
                return;
            }
        }
        Log.d("appsflyer_ReportSocket", "onOpen");
        // A maxMsgId kept from an earlier connection lets the socket skip the request and send at
        // once; otherwise the reply to requestMsgId makes it ready.
        if (getMsgId() == 0) {
            requestMsgId();
            return;
        }
        this.state = ConnectionState.GET_REPORT_MSGID_SUCCESS;
        scheduleFlush();
    }

    @Override
    public void onMessage(final WebSocket webSocket, final String text) {
        if (this.socket != webSocket) {
            return;
        }
        dispatchMessage(text);
    }

    @Override
    public void onClosed(final WebSocket webSocket, final int code, final String reason) {
        if (this.socket != webSocket) {
            return;
        }
        Log.d("appsflyer_ReportSocket", "onClosed code: " + code + ", reason: " + reason);
        handleDisconnect();
    }

    @Override
    public void onClosing(final WebSocket webSocket, final int code, final String reason) {
        if (this.socket != webSocket) {
            return;
        }
        Log.d("appsflyer_ReportSocket", "onClosing code: " + code + ", reason: " + reason);
        // onClosing and onClosed can both arrive for one socket; the second handleDisconnect finds
        // nothing in flight and replaces the pending reconnect rather than adding one.
        handleDisconnect();
    }

    @Override
    public void onFailure(final WebSocket webSocket, final Throwable t, @Nullable final Response response) {
        if (this.socket != webSocket) {
            return;
        }
        Log.d("appsflyer_ReportSocket", "onFailure: " + t.toString());
        handleDisconnect();
    }

    /**
     * Example: nine normal events only queue, and the tenth triggers a flush and resets the count;
     * an immediate event flushes at once and also resets it.
     */
    void addEvent(String key, BaseEvent event, boolean isImmediate) {
        this.eventCount++;
        synchronized (this.pendingEvents) {
            this.pendingEvents.add(new ReportEvent(key, event));
        }
        LogTools.v("appsflyer_ReportSocket", "reportEvents " + key);
        if (this.eventCount >= 10 || isImmediate) {
            this.eventCount = 0;
            scheduleFlush();
        }
    }

    public void flush() {
        scheduleFlush();
    }
}

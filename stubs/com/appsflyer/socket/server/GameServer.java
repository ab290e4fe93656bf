// Stand-in for the game server: a websocket server on 127.0.0.1 (okhttp's mockwebserver) that logs
// the game socket in (a uid, the report server's address, the product config and the user's
// orders), answers heartbeats with its time, and keeps in memory the purchase checks, records and
// consumes it gets, answering each from the orders they made. A purchase check passes only with the
// Play Billing stand-in's signature of its data, and no order is granted twice, consumed or not.
package com.appsflyer.socket.server;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.BillingClient;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

public class GameServer {
    private static final String TAG = "GameServer";
    /** A subscription runs this long from the purchase that starts it. */
    static final long SUBSCRIPTION_SECONDS = 30L * 24 * 3600;
    private final MockWebServer server = new MockWebServer();
    private final String reportUrl;
    private final List<String> inAppProducts;
    private final List<String> subscriptions;
    /** Per uid, its orders ({id, orderId, expireSeconds}). */
    private final Map<String, List<JSONObject>> orders = new HashMap<>();
    /** Every order id ever granted (checked or recorded), consumed ones too. */
    private final Set<String> grantedOrders = new HashSet<>();
    /** Every request received, in order. */
    private final List<JSONObject> requests = new ArrayList<>();
    private final List<WebSocket> clients = new ArrayList<>();
    private int nextUid = 1;

    /** reportUrl: the report server's address handed out at login; the product ids on sale. */
    public GameServer(String reportUrl, List<String> inAppProducts, List<String> subscriptions) {
        this.reportUrl = reportUrl;
        this.inAppProducts = inAppProducts;
        this.subscriptions = subscriptions;
    }

    public void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/game".equals(request.getPath())) {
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

    public String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/game";
    }

    /** The requests of this type received so far, each as {"type", "data", "uid"}. */
    public synchronized List<JSONObject> requests(String type) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject request : requests) {
            if (request.optString("type").equals(type)) {
                found.add(request);
            }
        }
        return found;
    }

    /** Closes every client's connection, as a server going away does. */
    public synchronized void dropClients() {
        for (WebSocket client : clients) {
            client.close(1001, "going away");
        }
        clients.clear();
    }

    private JSONObject productConfig() throws JSONException {
        JSONObject products = new JSONObject();
        products.put("inAppProducts", productList(inAppProducts));
        products.put("subscriptions", productList(subscriptions));
        return new JSONObject().put("billing", new JSONObject().put("products", products));
    }

    private static JSONArray productList(List<String> ids) throws JSONException {
        JSONArray list = new JSONArray();
        for (String id : ids) {
            list.put(new JSONObject().put("productId", id));
        }
        return list;
    }

    private JSONObject orderInfo(String uid) throws JSONException {
        return new JSONObject().put("orders", new JSONArray(orders.get(uid)));
    }

    /** Whether the store signed this purchase data. */
    private static boolean signedByStore(String purchaseData, String signature) {
        try {
            Signature check = Signature.getInstance("SHA256withRSA");
            check.initVerify(BillingClient.publicKey());
            check.update(purchaseData.getBytes(StandardCharsets.UTF_8));
            return check.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private void addOrder(String uid, String productId, String orderId) throws JSONException {
        grantedOrders.add(orderId);
        long expireSeconds = subscriptions.contains(productId) ? System.currentTimeMillis() / 1000 + SUBSCRIPTION_SECONDS : 0;
        orders.get(uid).add(new JSONObject().put("id", productId).put("orderId", orderId).put("expireSeconds", expireSeconds));
    }

    private static String frame(String type, JSONObject data) throws JSONException {
        return new JSONObject().put("type", type).put("data", data).toString();
    }

    private class Listener extends WebSocketListener {
        /** The uid this connection logged in as. */
        private String uid;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (GameServer.this) {
                clients.add(webSocket);
            }
            Log.d(TAG, "client connected");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            synchronized (GameServer.this) {
                try {
                    JSONObject request = new JSONObject(text);
                    String type = request.getString("type");
                    JSONObject data = request.getJSONObject("data");
                    requests.add(new JSONObject(text).put("uid", uid));
                    Log.d(TAG, "uid " + uid + " " + type + " " + data);
                    if (type.equals("login")) {
                        login(webSocket, data);
                    } else if (uid == null) {
                        Log.d(TAG, type + " before login ignored");
                    } else if (type.equals("heartbeat")) {
                        webSocket.send(frame(type, new JSONObject().put("time", System.currentTimeMillis())));
                    } else if (type.equals("purchase")) {
                        purchase(webSocket, data);
                    } else if (type.equals("purchase_record")) {
                        record(webSocket, data);
                    } else if (type.equals("consume")) {
                        consume(webSocket, data);
                    }
                } catch (JSONException e) {
                    Log.d(TAG, "bad request: " + text);
                }
            }
        }

        private void login(WebSocket webSocket, JSONObject data) throws JSONException {
            uid = data.optString("uid");
            if (TextUtils.isEmpty(uid)) {
                uid = "u" + nextUid++;
            }
            if (!orders.containsKey(uid)) {
                orders.put(uid, new ArrayList<>());
            }
            JSONObject answer = new JSONObject()
                    .put("user", new JSONObject().put("uid", uid))
                    .put("reportUrl", reportUrl)
                    .put("config", productConfig())
                    .put("orderInfo", orderInfo(uid));
            webSocket.send(frame("login", answer));
        }

        /** A purchase check: a purchase the store signed, of a product on sale, whose order is new becomes an order (200), else -1. */
        private void purchase(WebSocket webSocket, JSONObject data) throws JSONException {
            JSONObject purchase;
            try {
                purchase = new JSONObject(data.optString("purchaseData"));
            } catch (JSONException e) {
                purchase = new JSONObject();
            }
            String productId = purchase.optString("productId");
            String orderId = purchase.optString("orderId");
            boolean valid = signedByStore(data.optString("purchaseData"), data.optString("signature")) && !TextUtils.isEmpty(orderId)
                    && !TextUtils.isEmpty(purchase.optString("purchaseToken"))
                    && (inAppProducts.contains(productId) || subscriptions.contains(productId)) && !grantedOrders.contains(orderId);
            if (valid) {
                addOrder(uid, productId, orderId);
            }
            Log.d(TAG, "purchase " + orderId + ": " + (valid ? 200 : -1));
            webSocket.send(frame("purchase", new JSONObject().put("code", valid ? 200 : -1).put("orderId", orderId)));
            if (valid) {
                webSocket.send(frame("orders", orderInfo(uid)));
            }
        }

        /** A subscription record: a subscription order not held yet is added (0), else -1. */
        private void record(WebSocket webSocket, JSONObject data) throws JSONException {
            String productId = data.optString("productId");
            String orderId = data.optString("orderId");
            boolean valid = subscriptions.contains(productId) && !TextUtils.isEmpty(orderId)
                    && !TextUtils.isEmpty(data.optString("purchaseToken")) && !grantedOrders.contains(orderId);
            if (valid) {
                addOrder(uid, productId, orderId);
            }
            webSocket.send(frame("purchase_record", new JSONObject().put("code", valid ? 0 : -1).put("orderId", orderId)));
            if (valid) {
                webSocket.send(frame("orders", orderInfo(uid)));
            }
        }

        /** A consume: the user's in-app order with that id is removed (0), else -1. */
        private void consume(WebSocket webSocket, JSONObject data) throws JSONException {
            String orderId = data.optString("orderId");
            boolean removed = false;
            Iterator<JSONObject> it = orders.get(uid).iterator();
            while (it.hasNext()) {
                JSONObject order = it.next();
                if (order.optString("orderId").equals(orderId) && inAppProducts.contains(order.optString("id"))) {
                    it.remove();
                    removed = true;
                }
            }
            webSocket.send(frame("consume", new JSONObject().put("code", removed ? 0 : -1).put("orderId", orderId)));
            if (removed) {
                webSocket.send(frame("orders", orderInfo(uid)));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            synchronized (GameServer.this) {
                clients.remove(webSocket);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            synchronized (GameServer.this) {
                clients.remove(webSocket);
            }
        }
    }
}

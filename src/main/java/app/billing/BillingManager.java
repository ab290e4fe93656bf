/*
 * Coordinates in-app purchases and subscriptions between the store billing helper, a socket server
 * and a plugin bridge. Store callbacks turn each purchase into a socket request, and verification
 * requests are kept in pendingRequests, keyed by a field of the purchase JSON, until a verify
 * reply with code 200 or -1 removes them. Socket messages, socket phase changes and order updates
 * all arrive through onEvent: one socket phase loads product ids from remote config, refreshes
 * purchases and resends pending requests, while order updates are split into subscription and
 * unconsumed in-app lists for the bridge. Pending requests are written to a file on pause and read
 * back on resume, and consumed order ids live in their own file. attach must run first, since it
 * registers this object with the billing helper and the tracker.
 */
package app.billing;

import strings.StringDecoder;
import events.EventListener;
import events.EventType;
import events.TrackerManager;
import model.OrderInfo;
import model.ProductInfo;
import protocol.Message;
import repository.ConfigRepository;
import repository.OrderRepository;
import repository.UserRepository;
import requests.ConsumeRequest;
import requests.PurchaseRecordRequest;
import requests.PurchaseRequest;
import store.BillingCallback;
import store.BillingClientHelper;
import app.util.SystemUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.BillingIapUnconsumedItem;
import com.appsflyer.BillingItemDetails;
import com.appsflyer.BillingSubscriptionItem;
import com.appsflyer.GameSdk;
import com.appsflyer.LogTools;
import com.appsflyer.events.Events;
import com.appsflyer.events.SdkContext;
import com.appsflyer.plugin.PluginBridge;
import com.appsflyer.socket.SocketManager;
import com.appsflyer.socket.SocketState;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager implements EventListener, BillingCallback {
    /**
     * Set once in the static initializer and used as the log tag for every Log and LogTools call
     * in this class.
     */
    private static String TAG;
    private static BillingManager instance;

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static BillingManager getInstance() {
        if (instance == null)
            instance = new BillingManager();
        return instance;
    }


    /**
     * Filled by applyRemoteConfig from the config repository and null until then;
     * onItemDetailsLoaded publishes nothing while it is null.
     */
    public ProductInfo.Products productConfig;

    // Purchase requests still waiting for a server answer
    private Map<String, PurchaseRequest> pendingRequests = new HashMap<>();

    // Subscription orders that had not expired when last checked
    private final List<OrderInfo.Order> recentOrders = new LinkedList<>();

    public void init() {
    }

    /**
     * Hands this object to the billing helper as its callback, then subscribes to the three event
     * types that onEvent switches on.
     */
    public void attach(Activity activity) {
        BillingClientHelper.init(activity, this);

        TrackerManager.getInstance().register(this, EventType.SOCKET_MESSAGE);
        TrackerManager.getInstance().register(this, EventType.SOCKET_STATE);
        TrackerManager.getInstance().register(this, EventType.ORDERS_UPDATED);
    }

    /**
     * Merges the requests saved by onPause back into the in-memory map.
     */
    public void onResume(Activity activity) {
        restorePendingRequests();

    }

    /**
     * Writes the pending map to a file and clears it, so between pause and resume the requests
     * exist only in that file.
     */
    public void onPause(Activity activity) {
        savePendingRequests();

    }

    /**
     * Returns early only if the body parses and contains the checked key; a body that fails to
     * parse still falls through to the expiry sweep.
     */
    private void removeExpiredOrders(String body) {
        try {
            if (new JSONObject(body).has(StringDecoder.decode(new byte[]{}, "")))
                return;
        } catch (JSONException ignored) {
        }
        boolean anyRemoved = false;
        Iterator<OrderInfo.Order> it = this.recentOrders.iterator();
        while (it.hasNext()) {
            // expireSeconds is multiplied by 1000L, in long arithmetic, to match the heartbeat
            // clock; for example, expireSeconds 90 becomes 90000 and the order is dropped once the
            // current time passes 90000.
            if (it.next().expireSeconds * 1000L < HeartbeatTimer.getInstance().getCurrentTime()) {
                it.remove();
                anyRemoved = true;
            }
        }
        // The store is queried again only when at least one tracked subscription has lapsed.
        if (anyRemoved)
            BillingClientHelper.refreshPurchases();
    }

    /**
     * Logs the user event only when the nested result object holds an int field equal to 0; a
     * missing field or unparsable body ends silently.
     */
    private void handleRecordResponse(Message message) {
        try {
            JSONObject json = new JSONObject(message.body);
            if (json.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject result = json.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                if (result.has(StringDecoder.decode(new byte[]{}, ""))
                        && result.getInt(StringDecoder.decode(new byte[]{}, "")) == 0) {
                    Events.logUserEvent(StringDecoder.decode(new byte[]{}, ""), 1);
                }
            }
        } catch (JSONException ignored) {
        }
    }

    private void handleStatusResponse(Message message) {
        try {
            if (new JSONObject(message.body).has(StringDecoder.decode(new byte[]{}, "")))
                return;
        } catch (JSONException ignored) {
        }
    }

    /**
     * Code 200 logs a success event and drops the matching pending request; code -1 drops it
     * without the event; any other code is only logged, so the request stays pending and is sent
     * again by the next resendPendingRequests.
     */
    private void handleVerifyResponse(Message message) {
        try {
            JSONObject json = new JSONObject(message.body);
            if (json.has(StringDecoder.decode(new byte[]{}, ""))) {
                json = json.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                if (json.has(StringDecoder.decode(new byte[]{}, ""))) {
                    int code = json.getInt(StringDecoder.decode(new byte[]{}, ""));
                    if (code == 200) {
                        Events.logUserEvent(StringDecoder.decode(new byte[]{}, ""), 1);
                        String key = json.optString(StringDecoder.decode(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(key)) {
                            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + code);
                            this.pendingRequests.remove(key);
                        }
                        return;
                    }
                    // A rejected purchase is removed as well, so it is never resent.
                    if (code == -1) {
                        String rejectedKey = json.optString(StringDecoder.decode(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(rejectedKey)) {
                            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + code);
                            this.pendingRequests.remove(rejectedKey);
                        }
                        return;
                    }
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + code);
                }
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Routes by comparing message.type with four decoded names; unmatched types are ignored, and
     * type must be non-null because equals is called on it.
     */
    private void dispatchMessage(Message message) {
        String type = message.type;
        if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            handleStatusResponse(message);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            handleRecordResponse(message);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            removeExpiredOrders(message.body);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            handleVerifyResponse(message);
        }
    }

    /**
     * Only the BVa phase triggers applyRemoteConfig; every other phase is ignored.
     */
    private void handleSocketEvent(SocketState.Phase state) {
        if (SocketState.Phase.BVa == state)
            applyRemoteConfig();
    }

    /**
     * Publishes nothing at all when the order list is null. Each order is classified by the
     * billing helper from its id: subscriptions are published with an expiry in milliseconds and
     * tracked through refreshOrderTime, while in-app orders are published as unconsumed unless
     * their orderId is in the consumed set.
     */
    private void dispatchBillingUpdates() {
        List<OrderInfo.Order> list = OrderRepository.getInstance().orderInfo.orders;
        if (list != null) {
            List<BillingSubscriptionItem> subscriptionItems = new LinkedList<>();
            List<BillingIapUnconsumedItem> unconsumedItems = new LinkedList<>();
            HashSet<String> consumedIds = loadConsumedIds();
            Set<String> activeOrderIds = new HashSet<>();
            for (OrderInfo.Order order : list) {
                if (BillingClientHelper.isSubscription(order.id)) {
                    BillingSubscriptionItem billingSubscriptionItem = new BillingSubscriptionItem();
                    billingSubscriptionItem.id = order.id;
                    billingSubscriptionItem.expireTime = order.expireSeconds * 1000L;
                    subscriptionItems.add(billingSubscriptionItem);
                    refreshOrderTime(order);
                } else {
                    activeOrderIds.add(order.orderId);
                    if (!consumedIds.contains(order.orderId)) {
                        BillingIapUnconsumedItem billingIapUnconsumedItem = new BillingIapUnconsumedItem();
                        billingIapUnconsumedItem.id = order.id;
                        billingIapUnconsumedItem.orderId = order.orderId;
                        unconsumedItems.add(billingIapUnconsumedItem);
                    }
                }
            }
            // Forget consumed ids whose orders are no longer listed
            Iterator<String> it = consumedIds.iterator();
            // Example: with consumed ids {A, B} and listed in-app orders A and C, B is dropped,
            // giving {A}, and only C is published as unconsumed.
            while (it.hasNext()) {
                if (!activeOrderIds.contains(it.next()))
                    it.remove();
            }
            // Saving the pruned set keeps the file limited to orders that are still listed.
            saveConsumedIds(consumedIds);
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            // Both lists are sent even when empty.
            PluginBridge.getInstance().onBillingIapUnconsumedItemUpdated(unconsumedItems);
            PluginBridge.getInstance().onBillingSubscribeUpdated(subscriptionItems);
        }
    }

    /**
     * A null product config skips setting ids, but purchases are still refreshed and pending
     * requests still resent.
     */
    private void applyRemoteConfig() {
        this.productConfig = ConfigRepository.getInstance().getConfig().billing.products;

        if (this.productConfig != null) {
            // Each array stays null when its config list is missing, and the null is passed on to
            // setProductIds.
            String[] subscriptionIds;
            String[] inAppIds;
            int i = 0;
            if (this.productConfig.subscriptions != null) {
                subscriptionIds = new String[this.productConfig.subscriptions.size()];
                for (int j = 0; j < this.productConfig.subscriptions.size(); j++)
                    subscriptionIds[j] = this.productConfig.subscriptions.get(j).productId;
            } else {
                subscriptionIds = null;
            }
            if (this.productConfig.inAppProducts != null) {
                inAppIds = new String[this.productConfig.inAppProducts.size()];
                while (i < this.productConfig.inAppProducts.size()) {
                    inAppIds[i] = this.productConfig.inAppProducts.get(i).productId;
                    i++;
                }
            } else {
                inAppIds = null;
            }
            // The user id is handed to the helper before the product ids.
            BillingClientHelper.setUserId(UserRepository.getInstance().getUser().uid);
            BillingClientHelper.setProductIds(inAppIds, subscriptionIds);
        }
        BillingClientHelper.refreshPurchases();
        resendPendingRequests();
    }

    private void resendPendingRequests() {
        if (pendingRequests != null && !pendingRequests.isEmpty()) {
            // Iterates over a copy so entries can be removed from the real map inside the loop.
            // Each entry is removed and then re-sent, and sendPurchaseToSocket puts it back under
            // its key, so it stays pending until a verify reply arrives.
            Iterator<Map.Entry<String, PurchaseRequest>> pendingIterator = new HashMap<>(pendingRequests).entrySet().iterator();
            while (pendingIterator.hasNext()) {
                Map.Entry<String, PurchaseRequest> entry = pendingIterator.next();
                pendingRequests.remove(entry.getKey());
                PurchaseRequest request = entry.getValue();
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                PurchaseRequest.Data data = request.data;
                sendPurchaseToSocket(data.purchaseData, data.signature);
                pendingIterator.remove();
            }
        }
    }

    /**
     * The request is stored under the key read from the purchase JSON before sending, so it stays
     * pending even when send returns false. Purchase data that is not JSON, or lacks the key, is
     * sent once but never tracked or resent. The second event is logged only when send returns
     * true.
     */
    private void sendPurchaseToSocket(String purchaseData, String signature) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        Events.logUserEvent(StringDecoder.decode(new byte[]{}, ""), 1);

        PurchaseRequest request = new PurchaseRequest();
        PurchaseRequest.Data data = request.data;
        data.purchaseData = purchaseData;
        data.signature = signature;
        data.packageName = SdkContext.getContext().getPackageName();
        try {
            String key = new JSONObject(data.purchaseData).optString(StringDecoder.decode(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(key))
                pendingRequests.put(key, request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (SocketManager.getInstance().send(request)) {
            Events.logUserEvent(StringDecoder.decode(new byte[]{}, ""), 1);
        }
    }

    /**
     * Copies four fields from the purchase, and any missing field becomes an empty string through
     * the optString default. These requests are not kept in pendingRequests, so a failed send is
     * not retried.
     */
    private void sendPurchaseRecord(JSONObject purchase) {
        Events.logUserEvent(StringDecoder.decode(new byte[]{}, ""), 1);
        PurchaseRecordRequest request = new PurchaseRecordRequest();
        request.data.orderId = purchase.optString(StringDecoder.decode(new byte[]{}, ""), "");
        request.data.packageName = purchase.optString(StringDecoder.decode(new byte[]{}, ""), "");
        request.data.productId = purchase.optString(StringDecoder.decode(new byte[]{}, ""), "");
        request.data.purchaseToken = purchase.optString(StringDecoder.decode(new byte[]{}, ""), "");
        if (SocketManager.getInstance().send(request))
            Events.logUserEvent(StringDecoder.decode(new byte[]{}, ""), 1);

    }

    @Override
    public void onPurchaseUpdated(String purchaseJson) {
        try {
            JSONObject purchase = new JSONObject(purchaseJson);
            byte[] keyBytes = new byte[]{(byte) 66, (byte) 23, (byte) 89, (byte) 85, (byte) 16, (byte) 5, (byte) 70, (byte) 44, (byte) 82};
            String productKey = StringDecoder.decode(keyBytes, "");
            // getString throws when the field is missing, so such a purchase reaches the catch and
            // nothing is sent.
            String productId = purchase.getString(productKey);
            List<OrderInfo.Order> list = OrderRepository.getInstance().orderInfo.orders;
            if (list == null) {
                sendPurchaseRecord(purchase);
            } else {
                OrderInfo.Order order = findOrderById(productId);
                if (order == null)
                    sendPurchaseRecord(purchase);
                else if (order.expireSeconds * 1000L < HeartbeatTimer.getInstance().getCurrentTime())
                    sendPurchaseRecord(purchase);
                else
                    refreshOrderTime(order);
            }
            // Logs whether the order list was null or empty.
            LogTools.d(TAG, StringDecoder.decode(new byte[]{}, "") + (list == null || list.size() == 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan that returns the first order whose id equals the given id, or null for a missing
     * or empty list; TextUtils.equals also treats two nulls as equal.
     */
    OrderInfo.Order findOrderById(String id) {
        List<OrderInfo.Order> list = OrderRepository.getInstance().orderInfo.orders;
        if (list != null && list.size() != 0) {
            for (OrderInfo.Order order : list) {
                if (TextUtils.equals(order.id, id))
                    return order;
            }
            return null;
        }
        return null;
    }

    private void refreshOrderTime(OrderInfo.Order order) {
        // An expiry equal to the current time still counts as valid, matching removeExpiredOrders,
        // which removes only orders that are strictly earlier.
        if (order.expireSeconds * 1000L >= HeartbeatTimer.getInstance().getCurrentTime()) {
            // Move the still valid order to the end of the list
            this.recentOrders.remove(order);
            // Removing before adding keeps one entry per order and leaves the most recently
            // refreshed order last.
            this.recentOrders.add(order);
            LogTools.d(TAG, StringDecoder.decode(new byte[]{}, "") + order.id);
        } else {
            // Expired orders are only logged here; removeExpiredOrders is what drops them from
            // recentOrders.
            LogTools.d(TAG, StringDecoder.decode(new byte[]{}, "") + order.id);
        }
    }

    @Override
    public void onBillingResult(int code) {
    }

    /**
     * Forwards every new store purchase to the server for verification.
     */
    @Override
    public void onPurchase(String purchaseData, String signature) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        sendPurchaseToSocket(purchaseData, signature);
    }

    @Override
    public void onEvent(EventType type, Object data) {
        // The payload is cast according to the event type, so a payload of the wrong class throws
        // ClassCastException; other event types fall through.
        switch (type) {
            case SOCKET_MESSAGE:
                dispatchMessage((Message) data);
                return;
            case SOCKET_STATE:
                handleSocketEvent((SocketState.Phase) data);
                return;
            case ORDERS_UPDATED:
                dispatchBillingUpdates();
                return;
        }
    }

    @Override
    public void onItemDetailsLoaded() {
        // Builds separate detail lists for in-app products and subscriptions. Products for which
        // the helper returns no price are skipped. A category's list is published, even when
        // empty, only if its config list is non-null.
        if (this.productConfig != null) {
            BillingItemDetails itemDetails;
            String price;
            String productId;
            List<BillingItemDetails> items;
            if (this.productConfig.inAppProducts != null) {
                items = new LinkedList<>();
                for (ProductInfo.Product product : this.productConfig.inAppProducts) {
                    price = BillingClientHelper.getPrice(product.productId);
                    if (!TextUtils.isEmpty(price)) {
                        itemDetails = new BillingItemDetails();
                        itemDetails.id = product.productId;
                        itemDetails.price = price;
                        productId = itemDetails.id;
                        itemDetails.originalPrice = BillingClientHelper.getOriginalPrice(productId);
                        // This type label and the one for subscriptions are what tell the two
                        // categories apart in the item details.
                        itemDetails.type = StringDecoder.decode(new byte[]{}, "");
                        items.add(itemDetails);
                    }
                }
                PluginBridge.getInstance().onBillingIapItemDetails(items);
            }
            if (this.productConfig.subscriptions != null) {
                items = new LinkedList<>();
                for (ProductInfo.Product product : this.productConfig.subscriptions) {
                    price = BillingClientHelper.getPrice(product.productId);
                    if (!TextUtils.isEmpty(price)) {
                        itemDetails = new BillingItemDetails();
                        itemDetails.id = product.productId;
                        itemDetails.price = price;
                        productId = itemDetails.id;
                        itemDetails.originalPrice = BillingClientHelper.getOriginalPrice(productId);
                        itemDetails.type = StringDecoder.decode(new byte[]{}, "");
                        items.add(itemDetails);
                    }
                }

                PluginBridge.getInstance().onBillingSubscribeItemDetails(items);
            }
        }
    }

    public boolean isBillingInitSuccess() {
        return BillingClientHelper.isBillingInitSuccess();
    }

    /**
     * Ids already in the consumed file are skipped, so repeated calls send at most one consume
     * request per id. The id is recorded only when send returns true, so after a failed send the
     * caller can try again.
     */
    public void consumeBillingIapPurchase(String orderId) {
        HashSet<String> consumedIds = loadConsumedIds();
        if (!consumedIds.contains(orderId)) {
            ConsumeRequest request = new ConsumeRequest();
            request.data.orderId = orderId;
            if (SocketManager.getInstance().send(request)) {
                consumedIds.add(orderId);
                saveConsumedIds(consumedIds);
            }
        }
    }

    /**
     * The type token supplies the generic set type to Gson. A null result or any exception, such
     * as a missing or malformed file, yields an empty set, so callers never receive null.
     */
    private HashSet<String> loadConsumedIds() {
        try {

            HashSet<String> consumed = (HashSet<String>) GameSdk.getGson().fromJson(
                    SystemUtils.readFile(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""), true), new ConsumedIdsTypeToken(this).getType());
            if (consumed == null)
                return new HashSet<>();
            else {
                return consumed;
            }
        } catch (Exception e) {
            return new HashSet<>();
        }
    }

    /**
     * Returns false on any exception; the callers in this class ignore the result.
     */
    private boolean saveConsumedIds(HashSet<String> consumedIds) {
        try {
            SystemUtils.writeFile(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""), GameSdk.getGson().toJson(consumedIds), true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * putAll lets entries from the file replace in-memory entries with the same key; an empty or
     * unreadable file leaves the map unchanged.
     */
    private void restorePendingRequests() {
        try {
            String requestsJson = SystemUtils.readFile(SdkContext.getContext(),
                    StringDecoder.decode(new byte[]{}, ""), true);
            if (!TextUtils.isEmpty(requestsJson)) {


                Map<String, PurchaseRequest> cachedRequests = GameSdk.getGson().fromJson(requestsJson,
                        new PendingRequestsTypeToken(this).getType());
                if (cachedRequests != null && !cachedRequests.isEmpty()) {
                    pendingRequests.putAll(cachedRequests);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The map is cleared only after the write returns without throwing. Gson writes an empty map
     * as {}, which is non-empty, so an empty map still overwrites the file.
     */
    private void savePendingRequests() {
        try {
            if (pendingRequests != null) {


                String json = GameSdk.getGson().toJson(pendingRequests);
                if (!TextUtils.isEmpty(json)) {
                    SystemUtils.writeFile(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""), json, true);
                    pendingRequests.clear();
                }
            }
        } catch (Exception ignored) {
        }
    }
}

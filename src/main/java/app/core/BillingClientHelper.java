/*
 * Connects to the Play billing service when constructed and reports the outcome of that set-up to
 * its listener. Product details returned by successful queries are cached by SKU. The purchase
 * flow, and the title and price getters, read from that cache, so a product must be queried before
 * it can be bought or described. Each purchase that the store delivers, either as an update or
 * from a query, passes through handlePurchase: it is recorded there only if completed, and then
 * forwarded to the listener.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps the Play billing client: connects on creation, keeps the product details that queries
 * return and the purchases it has seen, and hands purchases to its listener.
 */
class BillingClientHelper implements PurchasesUpdatedListener {
    interface BillingUpdatesListener {
        void onBillingStatus(int code);

        void onPurchaseResult(Purchase purchase);

        void onConsumed(String purchaseToken, int result);

        void onBillingClosed();
    }

    private final Activity activity;
    private final BillingUpdatesListener listener;
    private final BillingClient client;
    /** -1 until the connection's set-up answers. */
    private int responseCode = -1;
    /**
     * Set to true only when set-up answers with code 0; disconnecting and destroy both clear it.
     */
    private boolean connected;
    private String accountId;
    /**
     * Filled only by successful detail queries, and never cleared in this class.
     */
    private final Map<String, SkuDetails> skuDetails = new HashMap<>();
    /**
     * Keyed by SKU. An entry is added only when a purchase is in the PURCHASED state, and this
     * class never removes one.
     */
    private final Map<String, Purchase> purchases = new HashMap<>();

    BillingClientHelper(Activity activity, BillingUpdatesListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The billing library requires enablePendingPurchases before build will succeed.
        client = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        // Connecting is asynchronous, so isServiceConnected stays false until
        // onBillingSetupFinished has run.
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                responseCode = result.getResponseCode();
                // For example, a set-up code of 0 gives connected = true, while any other code
                // leaves it false; either way the code is stored and passed to the listener.
                connected = responseCode == 0;
                BillingClientHelper.this.listener.onBillingStatus(responseCode);
            }

            @Override
            public void onBillingServiceDisconnected() {
                connected = false;
                BillingClientHelper.this.listener.onBillingClosed();
            }
        });
    }

    void destroy() {
        client.endConnection();
        connected = false;
    }

    int getBillingClientResponseCode() {
        return responseCode;
    }

    boolean isServiceConnected() {
        // Requires both flags: connected records what the callbacks said, and isReady reflects the
        // client's current state.
        return connected && client.isReady();
    }

    void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    void querySkuDetailsAsync(String type, List<String> skus, final SkuDetailsResponseListener responseListener) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build();
        client.querySkuDetailsAsync(params, (result, list) -> {
            // Details are cached only when the response code is 0 and the list is non-null. The
            // caller's listener is still called afterwards with the raw result, so it also sees
            // failures.
            if (result.getResponseCode() == 0 && list != null) {
                for (SkuDetails details : list) {
                    skuDetails.put(details.getSku(), details);
                }
            }
            responseListener.onSkuDetailsResponse(result, list);
        });
    }

    String getTitle(String sku) {
        SkuDetails details = skuDetails.get(sku);
        // An SKU that was never queried gives an empty string rather than null. The same applies
        // to getPrice and getOriginalPrice.
        return details == null ? "" : details.getTitle();
    }

    String getPrice(String sku) {
        SkuDetails details = skuDetails.get(sku);
        return details == null ? "" : details.getPrice();
    }

    String getOriginalPrice(String sku) {
        SkuDetails details = skuDetails.get(sku);
        return details == null ? "" : details.getOriginalPrice();
    }

    /** Hands each purchase the store holds of this type to the listener again. */
    void queryPurchases(String type) {
        // Returns the store's answer directly and does not use a callback. Every purchase in it
        // goes through handlePurchase, so the listener is told about it again.
        Purchase.PurchasesResult result = client.queryPurchases(type);
        if (result.getResponseCode() == 0 && result.getPurchasesList() != null) {
            for (Purchase purchase : result.getPurchasesList()) {
                handlePurchase(purchase);
            }
        }
    }

    boolean isPurchased(String productId) {
        return purchases.containsKey(productId);
    }

    /** False when the product was never queried or the flow could not start. */
    boolean launchBillingFlow(String sku) {
        SkuDetails details = skuDetails.get(sku);
        if (details == null) {
            return false;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).setObfuscatedAccountId(accountId).build();
        // True only means the flow started with code 0; the purchase itself arrives later through
        // onPurchasesUpdated.
        return client.launchBillingFlow(activity, params).getResponseCode() == 0;
    }

    /** The server checks the signature; here a purchase counts once it is completed and signed. */
    boolean verifyPurchase(Purchase purchase) {
        return purchase.getPurchaseState() == Purchase.PURCHASED && !TextUtils.isEmpty(purchase.getSignature());
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        // Any non-zero code, such as a cancelled flow, or a null list delivers nothing to the
        // listener.
        if (result.getResponseCode() == 0 && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        }
    }

    private void handlePurchase(Purchase purchase) {
        // A purchase in another state, such as pending, is not recorded, but it is still passed to
        // the listener.
        if (purchase.getPurchaseState() == Purchase.PURCHASED) {
            purchases.put(purchase.getSku(), purchase);
        }
        listener.onPurchaseResult(purchase);
    }
}

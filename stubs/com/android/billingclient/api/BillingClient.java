// Stand-in for Google Play Billing's BillingClient. It sells nothing by itself: products get the
// prices the stand-in is given (addProduct), and a purchase flow is canceled unless a test's own
// call armed it (armPurchase); an armed flow completes once and comes back through the
// PurchasesUpdatedListener. It signs each purchase's JSON (SHA256withRSA, Base64) with a key pair it
// makes once; a game's server checks the signature with publicKey(). Answers are posted to the main
// thread, as the real client's are.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int SERVICE_DISCONNECTED = -1;

    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static final Set<String> armed = new HashSet<>();
    private static int nextOrder = 1;
    /** Only the store signs with its private key. */
    private static final KeyPair KEYS = newKeys();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Puts a product on sale at the given prices; type is "inapp" or "subs". */
    public static synchronized void addProduct(String type, String sku, String title, String price, String originalPrice) {
        products.put(sku, new SkuDetails(sku, type, title, price, originalPrice));
    }

    /** Lets the next purchase flow of this product complete as paid. */
    public static synchronized void armPurchase(String sku) {
        armed.add(sku);
    }

    /** Forgets the products, the purchases and the armed flows. */
    public static synchronized void reset() {
        products.clear();
        owned.clear();
        armed.clear();
    }

    /** The key the store's purchase signatures check against, as a game's server is given it. */
    public static PublicKey publicKey() {
        return KEYS.getPublic();
    }

    private static KeyPair newKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        if (!ready) {
            handler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(SERVICE_DISCONNECTED, "not connected"), null));
            return;
        }
        final List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.skus) {
                SkuDetails details = products.get(sku);
                if (details != null && details.getType().equals(params.type)) {
                    found.add(details);
                }
            }
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(OK, ""), found));
    }

    public Purchase.PurchasesResult queryPurchases(String type) {
        if (!ready) {
            return new Purchase.PurchasesResult(new BillingResult(SERVICE_DISCONNECTED, "not connected"), null);
        }
        List<Purchase> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : owned) {
                SkuDetails details = products.get(purchase.getSku());
                if (details != null && details.getType().equals(type)) {
                    found.add(purchase);
                }
            }
        }
        return new Purchase.PurchasesResult(new BillingResult(OK, ""), found);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(SERVICE_DISCONNECTED, "not connected");
        }
        String sku = params.skuDetails.getSku();
        final Purchase purchase;
        synchronized (BillingClient.class) {
            if (!products.containsKey(sku)) {
                return new BillingResult(ITEM_UNAVAILABLE, "unknown product " + sku);
            }
            purchase = armed.remove(sku) ? newPurchase(activity.getPackageName(), sku, params.accountId) : null;
            if (purchase != null) {
                owned.add(purchase);
            }
        }
        if (purchase == null) {
            handler.post(() -> listener.onPurchasesUpdated(new BillingResult(USER_CANCELED, "not paid"), null));
        } else {
            handler.post(() -> listener.onPurchasesUpdated(new BillingResult(OK, ""), Collections.singletonList(purchase)));
        }
        return new BillingResult(OK, "");
    }

    private static Purchase newPurchase(String packageName, String sku, String accountId) {
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.0000-" + nextOrder++)
                    .put("packageName", packageName)
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("acknowledged", false);
            if (accountId != null) {
                json.put("obfuscatedAccountId", accountId);
            }
            String text = json.toString();
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(KEYS.getPrivate());
            signer.update(text.getBytes("UTF-8"));
            return new Purchase(text, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

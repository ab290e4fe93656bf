/*
 * Wraps one BillingClientHelper behind a lazily created singleton. It tracks which product ids
 * were registered as one-time or subscription products, and whether their detail queries have
 * finished. Callers run init with an activity, then queryProducts, whose per-type queries report
 * back through ProductQueryListener. Store callbacks arrive through the BillingUpdatesListener
 * methods and are passed on to AppBridge.listener. Several accessors use the helper without a null
 * check, so they expect init to have run and release not yet.
 */
package app.core;

import android.app.Activity;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.Purchase;
import com.appsflyer.events.Events;

import app.util2.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import org.json.JSONObject;

public class BillingViewModel implements BillingClientHelper.BillingUpdatesListener {
    private final static String TAG = "BillingViewModel";
    private BillingClientHelper billingClient;
    /**
     * These start true so that a type never queried does not block isBillingInitSuccess.
     * queryProducts clears one, and ProductQueryListener sets it back on a successful response.
     * They are package-private so that listener can write them.
     */
    boolean inappLoaded = true;
    boolean subsLoaded = true;

    /**
     * These grow across queryProducts calls and are never cleared. They decide which branch
     * onPurchaseResult takes.
     */
    private Set<String> inappSkus = new ArraySet<>();
    private Set<String> subsSkus = new ArraySet<>();

    @Override
    public void onBillingStatus(final int code) {
        AppBridge.listener.onBillingStatus(code);
    }

    public void init(Activity activity) {
        billingClient = new BillingClientHelper(activity, this);
    }

    public void release(Activity activity) {
        if (billingClient != null) {
            billingClient.destroy();
            billingClient = null;
        }
    }

    public void queryProducts(String[] inappSkuList, String[] subsSkuList) {
        if (inappSkuList != null) {
            inappSkus.addAll(Arrays.asList(inappSkuList));
            // The flag is cleared before the query starts. If queryInventory skips the query
            // because the helper is absent or its code is below zero, the flag stays false and
            // isBillingInitSuccess keeps returning false.
            inappLoaded = false;
            queryInventory("inapp", inappSkuList);
        }

        if (subsSkuList != null) {
            subsSkus.addAll(Arrays.asList(subsSkuList));
            subsLoaded = false;
            queryInventory("subs", subsSkuList);
        }
    }

    public String getTitle(String sku) {
        return billingClient.getTitle(sku);
    }

    public String getPrice(String sku) {
        return billingClient.getPrice(sku);
    }

    public String getOriginalPrice(String sku) {
        return billingClient.getOriginalPrice(sku);
    }

    public boolean isSubscription(String sku) {
        return subsSkus.contains(sku);
    }

    /** The account id the purchase flow hands to the store. */
    public void setUserId(String userId) {
        if (billingClient != null) {
            billingClient.setAccountId(userId);
        }
    }

    public void queryPurchases() {
        // Only a response code of exactly 0 allows this, which is stricter than queryInventory's
        // check for a code above -1.
        if (billingClient != null && billingClient.getBillingClientResponseCode() == 0) {
            billingClient.queryPurchases("inapp");
            billingClient.queryPurchases("subs");
        }
    }

    public boolean isPurchased(String productId) {
        return billingClient != null && billingClient.isPurchased(productId);
    }

    public boolean isBillingInitSuccess() {
        return billingClient != null && billingClient.isServiceConnected() && inappLoaded && subsLoaded;
    }

    public boolean launchBillingFlow(String sku) {
        return billingClient.launchBillingFlow(sku);
    }

    private void queryInventory(String type, String[] skus) {
        if (billingClient != null && billingClient.getBillingClientResponseCode() > -1) {
            ArrayList<String> skuList = new ArrayList<>(Arrays.asList(skus));
            billingClient.querySkuDetailsAsync(type, skuList, new ProductQueryListener(this, type));
        }
    }

    @Override
    public void onPurchaseResult(Purchase purchase) {
        Logger.debug(TAG, "onPurchasesUpdated: " + purchase.toString());

        if (purchase.getSku() == null) {
            return;
        }

        // A sku in both sets takes the subscription branch. Purchases whose sku is in neither set,
        // or that fail verification, are dropped without any callback.
        if (billingClient.verifyPurchase(purchase) && subsSkus.contains(purchase.getSku())) {
            Events.logUserEvent("newbyear_subs_client_verify_ok", 1, true);
            String signature = "";

            try {
                JSONObject originData = new JSONObject(purchase.getOriginalJson());
                // If the original JSON can't be parsed, signature stays empty and onSubsPurchased
                // still receives it.
                originData.put("packageName", AppBridge.context.getPackageName());
                signature = originData.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            AppBridge.listener.onSubsPurchased(signature);
        } else if (inappSkus.contains(purchase.getSku()) && billingClient.verifyPurchase(purchase)) {
            Events.logUserEvent("newbyear_iap_client_verify_ok", 1, true);
            AppBridge.listener.onInappPurchased(purchase.getOriginalJson(), purchase.getSignature());
        }
    }

    @Override
    public void onConsumed(String purchaseToken, int result) {
        Log.d(TAG, "Consumption finished. Purchase token: " + purchaseToken + ", result: " + result);
    }

    @Override
    public void onBillingClosed() {
    }

    public void onResume(Activity activity) {
    }

    /**
     * The holder class is loaded on the first call, so the instance is created once and lazily,
     * and class initialization guards concurrent first calls.
     */
    public static BillingViewModel getInstance() {
        return BillingViewModel.holder.instance;
    }

    private BillingViewModel() {
    }

    private static final class holder {
        static final BillingViewModel instance = new BillingViewModel();
    }
}

// Stand-in for Google Play Billing's Purchase: the purchase JSON the store hands out and its signature.
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the purchase JSON once in the constructor, so malformed JSON throws there;
 * getPurchaseState gives PURCHASED only for JSON state 0, and 2 otherwise, even when the state is
 * missing.
 */
public class Purchase {
    public static final int PURCHASED = 1;
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getSku() {
        return json.optString("productId", null);
    }

    /** The JSON's purchaseState 0 is a completed purchase. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 0 ? PURCHASED : 2;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }

    public static class PurchasesResult {
        private final BillingResult result;
        private final List<Purchase> purchases;

        PurchasesResult(BillingResult result, List<Purchase> purchases) {
            this.result = result;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return result.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}

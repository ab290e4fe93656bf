// Stand-in for Google Play Billing's SkuDetails: a product on sale, as the stand-in was given it.
package com.android.billingclient.api;

/**
 * Keeps a product's fields exactly as this stub's BillingClient.addProduct passes them; nothing is
 * parsed from JSON.
 */
public class SkuDetails {
    private final String sku;
    private final String type;
    private final String title;
    private final String price;
    private final String originalPrice;

    SkuDetails(String sku, String type, String title, String price, String originalPrice) {
        this.sku = sku;
        this.type = type;
        this.title = title;
        this.price = price;
        this.originalPrice = originalPrice;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }
}

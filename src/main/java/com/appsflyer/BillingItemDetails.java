package com.appsflyer;

/** A product's prices as the game receives them. */
public class BillingItemDetails {
    public String id;
    public String price;
    public String originalPrice;
    public String type;
}

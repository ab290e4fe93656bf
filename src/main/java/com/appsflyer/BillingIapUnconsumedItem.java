package com.appsflyer;

/** An in-app order the game has not consumed yet. */
public class BillingIapUnconsumedItem {
    public String id;
    public String orderId;
}

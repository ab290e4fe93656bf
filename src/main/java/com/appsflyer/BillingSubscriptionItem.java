package com.appsflyer;

/** A subscription and when it ends, in ms since the epoch. */
public class BillingSubscriptionItem {
    public String id;
    public long expireTime;
}

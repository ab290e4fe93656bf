package app.billing;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import requests.PurchaseRequest;

/** The Gson type of BillingManager's pending purchase requests. */
class PendingRequestsTypeToken extends TypeToken<Map<String, PurchaseRequest>> {
    final BillingManager owner;

    PendingRequestsTypeToken(BillingManager owner) {
        this.owner = owner;
    }
}

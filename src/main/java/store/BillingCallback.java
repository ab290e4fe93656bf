package store;

/** What the store reports to BillingManager. */
public interface BillingCallback {
    void onBillingResult(int code);

    /** An in-app purchase: its JSON and its signature. */
    void onPurchase(String purchaseData, String signature);

    /** A subscription purchase: its JSON with packageName added. */
    void onPurchaseUpdated(String purchaseJson);

    /** The prices of both product types have loaded. */
    void onItemDetailsLoaded();
}

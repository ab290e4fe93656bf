/*
 * Connects BillingManager to BillingViewModel through the static fields of AppBridge. init stores
 * the application context and a listener that forwards each store event to the matching
 * BillingCallback method, then starts the view model with the activity. Every other method passes
 * its call straight to the view model's single instance and returns its answer.
 */
package store;

import android.app.Activity;

import app.core.AppBridge;
import app.core.BillingViewModel;

/** The store as BillingManager sees it: app/core's BillingViewModel, reporting to a BillingCallback. */
public class BillingClientHelper {

    public static void init(Activity activity, final BillingCallback callback) {
        // Both bridge fields are set before the view model's init is called below, so anything
        // that init sends through AppBridge.listener already reaches this callback.
        AppBridge.context = activity.getApplicationContext();
        // The listener is a static field, so each init replaces the one before and only the latest
        // callback receives events.
        AppBridge.listener = new AppBridge.Listener() {
            @Override
            public void onBillingStatus(int code) {
                callback.onBillingResult(code);
            }

            @Override
            public void onSubsPurchased(String purchaseJson) {
                callback.onPurchaseUpdated(purchaseJson);
            }

            @Override
            public void onInappPurchased(String purchaseData, String signature) {
                callback.onPurchase(purchaseData, signature);
            }

            @Override
            public void onProductsQueried() {
                callback.onItemDetailsLoaded();
            }
        };
        BillingViewModel.getInstance().init(activity);
    }

    public static void refreshPurchases() {
        BillingViewModel.getInstance().queryPurchases();
    }

    public static boolean isSubscription(String productId) {
        return BillingViewModel.getInstance().isSubscription(productId);
    }

    public static void setUserId(String userId) {
        BillingViewModel.getInstance().setUserId(userId);
    }

    /**
     * Both id arrays go to the view model in one call; the prices returned by getPrice and
     * getOriginalPrice come from what this query loads.
     */
    public static void setProductIds(String[] inAppIds, String[] subscriptionIds) {
        BillingViewModel.getInstance().queryProducts(inAppIds, subscriptionIds);
    }

    public static String getPrice(String productId) {
        return BillingViewModel.getInstance().getPrice(productId);
    }

    public static String getOriginalPrice(String productId) {
        return BillingViewModel.getInstance().getOriginalPrice(productId);
    }

    public static boolean isBillingInitSuccess() {
        return BillingViewModel.getInstance().isBillingInitSuccess();
    }
}

package app.core;

import android.content.Context;

/** Where the billing wrapper reports to, and the context whose package name it reads. */
public class AppBridge {
    public static Listener listener;
    public static Context context;

    public interface Listener {
        void onBillingStatus(int code);

        /** A subscription purchase: its JSON with packageName added. */
        void onSubsPurchased(String purchaseJson);

        void onInappPurchased(String purchaseData, String signature);

        /** Both product types have loaded. */
        void onProductsQueried();
    }
}

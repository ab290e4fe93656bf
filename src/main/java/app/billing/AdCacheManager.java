package app.billing;

/** Started by GameSdk.init beside BillingManager; nothing in the code gives it more to do yet. */
public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}

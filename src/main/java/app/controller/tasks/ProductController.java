/*
 * Holds what is needed to call the ad SDK side: the loader, the app key, the user id, the caller's
 * callback and a repository of the products made so far. Because it implements the interstitial,
 * banner and extended product listener types, one controller can be passed as the listener for any
 * of them. Every listener method in the shown code writes a single info line under TAG and nothing
 * else, so no event reaches the callback or changes any state.
 */
package app.controller.tasks;

import app.util2.Logger;
import com.ironsource.sdk.data.a_2;
import com.ironsource.sdk.data.d_2;
import org.json.JSONObject;
import sdk.listeners.AdProductListener;
import sdk.listeners.BannerAdListener;
import sdk.listeners.ExtendedAdProductListener;
import sdk.listeners.InterstitialAdListener;

/**
 * Holds what its tasks hand to the loader (the products, the app key and user id, the callback)
 * and takes the loader's answers as the listener of each product type; each answer is logged.
 */
public class ProductController implements InterstitialAdListener, BannerAdListener, ExtendedAdProductListener {

    static final String TAG = "ProductController";

    /**
     * Each controller starts with its own empty repository, so products made under one controller
     * are not visible to another.
     */
    final ProductRepository productRepository = new ProductRepository();
    final ProductLoader loader;
    final String appKey;
    final String mUserId;
    final AdProductListener callback;

    /**
     * The constructor is package-private, so controllers are created only from within this
     * package.
     */
    ProductController(ProductLoader loader, String appKey, String userId, AdProductListener callback) {
        this.loader = loader;
        this.appKey = appKey;
        this.mUserId = userId;
        this.callback = callback;
    }

    /**
     * The four product-typed events carry the product type as well as the product name. The
     * variants differ only in the extra detail they log: a result object, a message, or a message
     * together with a JSON payload.
     */
    @Override
    public void notifyProductEvent(d_2.ProductType type, String product) {
        Logger.info(TAG, "event " + type + " " + product);
    }

    @Override
    public void notifyProductEventWithResult(d_2.ProductType type, String product, a_2 pr) {
        Logger.info(TAG, "event " + type + " " + product + " with result");
    }

    @Override
    public void notifyProductEventWithMessage(d_2.ProductType type, String product, String message) {
        Logger.info(TAG, "event " + type + " " + product + " " + message);
    }

    @Override
    public void notifyProductEventWithPayload(d_2.ProductType type, String product, String message, JSONObject payload) {
        // The payload is concatenated through its toString, so the whole JSON object appears in
        // the log line.
        Logger.info(TAG, "event " + type + " " + product + " " + message + " " + payload);
    }

    @Override
    public void notifyProductFailed(d_2.ProductType type, String product) {
        Logger.info(TAG, "failed " + type + " " + product);
    }

    @Override
    public void notifyProductClosed(d_2.ProductType type, String product) {
        Logger.info(TAG, "closed " + type + " " + product);
    }

    @Override
    public void notifyAdLoaded(String product) {
        Logger.info(TAG, "loaded " + product);
    }

    @Override
    public void notifyAdShowFailed(String product) {
        Logger.info(TAG, "show failed " + product);
    }

    @Override
    public void notifyAdLoadFailed(String product, String description) {
        Logger.info(TAG, "load failed " + product + " " + description);
    }

    @Override
    public void notifyAdCloseWithReason(String product, String reason) {
        Logger.info(TAG, "closed " + product + " " + reason);
    }

    /**
     * The rewarded amount is only logged; nothing is credited to the user in this method.
     */
    @Override
    public void onInterstitialAdRewarded(String product, int rewarded) {
        Logger.info(TAG, "rewarded " + product + " " + rewarded);
    }

    @Override
    public void notifyBannerLoaded(String product) {
        Logger.info(TAG, "banner loaded " + product);
    }

    /**
     * A banner failure can arrive here as a numeric code or, in the next method, as text, and each
     * form is logged separately.
     */
    @Override
    public void notifyBannerErrorCode(String product, int errCode) {
        Logger.info(TAG, "banner error " + product + " " + errCode);
    }

    @Override
    public void notifyBannerFailed(String product, String errStr) {
        Logger.info(TAG, "banner failed " + product + " " + errStr);
    }

    @Override
    public void notifyAdClicked(String product) {
        Logger.info(TAG, "clicked " + product);
    }

    @Override
    public void notifyAdError(String product, String description) {
        Logger.info(TAG, "error " + product + " " + description);
    }
}

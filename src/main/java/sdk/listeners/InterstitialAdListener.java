/*
 * Adds interstitial callbacks for load, show failure, close with a reason, and reward.
 */
package sdk.listeners;

public interface InterstitialAdListener extends AdProductListener {
    void notifyAdLoaded(String product);
    void notifyAdShowFailed(String product);
    /**
     * Only a load failure carries a description; a show failure gives just the product.
     */
    void notifyAdLoadFailed(String product, String description);
    void notifyAdCloseWithReason(String product, String reason);
    void onInterstitialAdRewarded(String product, int rewarded);
}

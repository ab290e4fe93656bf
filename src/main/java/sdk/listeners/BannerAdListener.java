/*
 * Adds banner callbacks for a load, and for a failure given as an int code or as text.
 */
package sdk.listeners;

public interface BannerAdListener extends AdProductListener {
    void notifyBannerLoaded(String product);
    void notifyBannerErrorCode(String product, int errCode);
    void notifyBannerFailed(String product, String errStr);
}

/*
 * Adds click and error callbacks, where the error carries a description string.
 */
package sdk.listeners;

public interface ExtendedAdProductListener extends AdProductListener {
    void notifyAdClicked(String product);
    void notifyAdError(String product, String description);
}

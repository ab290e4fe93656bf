/*
 * Exposes a single JavaScript-callable method that passes each string message from web content
 * straight to the owning AdWebView.
 */
package adwebview;

import android.webkit.JavascriptInterface;

public class AdJsBridge {

    private AdWebView mIsnAdView;
    AdJsBridge(AdWebView adWebView) {
        this.mIsnAdView = adWebView;
    }

    @JavascriptInterface
    public void receiveMessageFromExternal(String message) {
        mIsnAdView.handleMessageFromAd(message);
    }

}

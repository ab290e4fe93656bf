/*
 * Declares what an ad web view controller must provide: URL loading, creation-failure reporting,
 * JSON event delivery tagged with a type and source, JavaScript calls, and access to its WebView.
 */
package adwebview;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public interface AdWebViewController {
    void loadUrl(String url);

    void reportCreateWebViewFailed(String url, String message);

    void notifyJsEvent(JSONObject event_data_obj, String msg_type, String msg_source);

    void sendJsonEvent(JSONObject event_data_obj, String msg_type, String msg_source) throws JSONException;

    void callJsFunction(String method, String args);

    WebView getWebView();

    /**
     * Receives web view creation failures and render process loss as text.
     */
    interface IErrorReportDelegate {
        void onCreateWebViewFailed(String s);
        void onRenderProcessGone(String s);
    }
}

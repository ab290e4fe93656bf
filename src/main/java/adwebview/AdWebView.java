package adwebview;

import app.util2.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad's web view side: its controller loads the ad's page and reports its errors, and the
 * messages that the page sends through AdJsBridge are passed to the controller as JS events.
 */
public class AdWebView {

    static final String TAG = "AdWebView";

    final AdWebViewController controller;

    public AdWebView(AdWebViewController controller) {
        this.controller = controller;
    }

    /**
     * A message is a JSON object with the event's type and data; anything else is only logged.
     */
    void handleMessageFromAd(String message) {
        try {
            JSONObject json = new JSONObject(message);
            controller.notifyJsEvent(json.optJSONObject("data"), json.optString("type"), TAG);
        } catch (JSONException e) {
            Logger.error(TAG, "handleMessageFromAd: " + e.getMessage());
        }
    }
}

/*
 * Declares callbacks reporting events for an ad product, each identified by a product type and
 * product name.
 */
package sdk.listeners;

import com.ironsource.sdk.data.a_2;
import com.ironsource.sdk.data.d_2;
import org.json.JSONObject;

public interface AdProductListener {
    void notifyProductEvent(d_2.ProductType type, String product);
    void notifyProductEventWithResult(d_2.ProductType type, String product, a_2 pr);
    void notifyProductEventWithMessage(d_2.ProductType type, String product, String message);
    /**
     * Carries both a message string and a JSON payload, unlike the plain or message-only variants.
     */
    void notifyProductEventWithPayload(d_2.ProductType type, String product, String message, JSONObject payload);
    void notifyProductFailed(d_2.ProductType type, String product);
    void notifyProductClosed(d_2.ProductType type, String product);
}

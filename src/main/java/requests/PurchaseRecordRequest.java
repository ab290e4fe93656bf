/*
 * A "purchase_record" request; the constructor leaves all four Data fields null, so callers fill
 * them before sending.
 */
package requests;

import protocol.Request;

/** Has the game server record a subscription purchase. */
public class PurchaseRecordRequest extends Request<PurchaseRecordRequest.Data> {
    public static class Data {
        public String orderId;
        public String packageName;
        public String productId;
        public String purchaseToken;
    }

    public PurchaseRecordRequest() {
        super("purchase_record", new Data());
    }
}

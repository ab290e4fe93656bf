package requests;

import protocol.Request;

/** Asks the game server to check a purchase. */
public class PurchaseRequest extends Request<PurchaseRequest.Data> {
    public static class Data {
        public String purchaseData;
        public String signature;
        public String packageName;
    }

    public PurchaseRequest() {
        super("purchase", new Data());
    }
}

package requests;

import protocol.Request;

/** Tells the game server that an in-app order was consumed. */
public class ConsumeRequest extends Request<ConsumeRequest.Data> {
    public static class Data {
        public String orderId;
    }

    public ConsumeRequest() {
        super("consume", new Data());
    }
}

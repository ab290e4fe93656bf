/*
 * A request named "heartbeat" whose data object carries no fields.
 */
package requests;

import protocol.Request;

public class HeartbeatRequest extends Request<HeartbeatRequest.Data> {
    public static class Data {
    }

    public HeartbeatRequest() {
        super("heartbeat", new Data());
    }
}

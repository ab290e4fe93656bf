package requests;

import protocol.Request;

/** Sent when the game socket opens: the uid known from an earlier login, if any, and the package. */
public class LoginRequest extends Request<LoginRequest.Data> {
    public static class Data {
        public String uid;
        public String packageName;
    }

    public LoginRequest() {
        super("login", new Data());
    }
}

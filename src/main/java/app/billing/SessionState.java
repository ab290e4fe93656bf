package app.billing;

import app.util.SystemUtils;

import com.appsflyer.events.SdkContext;

/** Whether the user has logged in to the game server; kept in the preferences across starts. */
public class SessionState {
    private static final SessionState INSTANCE = new SessionState();
    private static final String KEY_LOGGED_IN = "logged_in";

    public static SessionState getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return SystemUtils.getBoolean(SdkContext.getContext(), KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        SystemUtils.putBoolean(SdkContext.getContext(), KEY_LOGGED_IN, loggedIn);
    }
}

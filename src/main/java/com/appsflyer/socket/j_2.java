package com.appsflyer.socket;

/** Holds the game socket's state. */
public final class j_2 {
    /** The game socket's states; BVa: logged in, the user is known. */
    public enum gKTiBxT_opop {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        BVa
    }
}

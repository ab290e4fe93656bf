package com.appsflyer.socket;

/** Holds the game socket's state. */
public final class SocketState {
    /** The game socket's states; BVa: logged in, the user is known. */
    public enum Phase {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        BVa
    }
}

/*
 * Runnable that tells each listener registered on a ManagedSocket that the socket is closing,
 * passing the stored code and reason unchanged.
 */
package net.valroza;

import okhttp3.WebSocketListener;

import java.util.Iterator;

class NotifyClosingTask implements Runnable {
    final ManagedSocket socket;
    final int code;
    final String reason;

    NotifyClosingTask(ManagedSocket socket, int code, String reason) {
        this.socket = socket;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public void run() {
        Iterator<WebSocketListener> it = socket.listeners.iterator();
        while (it.hasNext()) {
            WebSocketListener listener = it.next();
            // Each listener receives the same socket, code and reason.
            listener.onClosing(socket, code, reason);
        }
    }
}

/*
 * Runnable that tells each listener on a ManagedSocket that the socket opened, passing the
 * handshake response along with the socket.
 */
package net.valroza;

import okhttp3.Response;
import okhttp3.WebSocketListener;

import java.util.Iterator;

class NotifyOpenTask implements Runnable {
    final ManagedSocket socket;
    final Response response;

    NotifyOpenTask(ManagedSocket socket, Response response) {
        this.socket = socket;
        this.response = response;
    }

    @Override
    public void run() {
        Iterator<WebSocketListener> it = socket.listeners.iterator();
        while (it.hasNext()) {
            WebSocketListener listener = it.next();
            listener.onOpen(socket, response);
        }
    }
}

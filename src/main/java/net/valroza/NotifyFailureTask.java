/*
 * Runnable that reports a failure to each listener on a ManagedSocket. It passes the throwable and
 * the response, which may be null, as WebSocketListener.onFailure allows.
 */
package net.valroza;

import okhttp3.Response;
import okhttp3.WebSocketListener;

import java.util.Iterator;

class NotifyFailureTask implements Runnable {
    final ManagedSocket socket;
    final Throwable throwable;
    final Response response;

    NotifyFailureTask(ManagedSocket socket, Throwable throwable, Response response) {
        this.socket = socket;
        this.throwable = throwable;
        this.response = response;
    }

    @Override
    public void run() {
        Iterator<WebSocketListener> it = socket.listeners.iterator();
        while (it.hasNext()) {
            WebSocketListener listener = it.next();
            // Listeners are called in turn with the same throwable and response.
            listener.onFailure(socket, throwable, response);
        }
    }
}

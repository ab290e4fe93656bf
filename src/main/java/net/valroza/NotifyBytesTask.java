/*
 * Runnable that delivers one binary message to each listener registered on a ManagedSocket, in the
 * iteration order of the listeners collection.
 */
package net.valroza;

import okhttp3.WebSocketListener;
import okio.ByteString;

import java.util.Iterator;

class NotifyBytesTask implements Runnable {
    final ManagedSocket socket;
    final ByteString bytes;

    NotifyBytesTask(ManagedSocket socket, ByteString bytes) {
        this.socket = socket;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        Iterator<WebSocketListener> it = socket.listeners.iterator();
        while (it.hasNext()) {
            WebSocketListener listener = it.next();
            // The ManagedSocket itself is passed as the WebSocket argument.
            listener.onMessage(socket, bytes);
        }
    }
}

/*
 * Runnable that delivers one text message to each listener registered on a ManagedSocket, with the
 * ManagedSocket passed as the WebSocket.
 */
package net.valroza;

import okhttp3.WebSocketListener;

import java.util.Iterator;

class NotifyMessageTask implements Runnable {
    final ManagedSocket socket;
    final String text;

    NotifyMessageTask(ManagedSocket socket, String text) {
        this.socket = socket;
        this.text = text;
    }

    @Override
    public void run() {
        Iterator<WebSocketListener> it = socket.listeners.iterator();
        while (it.hasNext()) {
            WebSocketListener listener = it.next();
            listener.onMessage(socket, text);
        }
    }
}

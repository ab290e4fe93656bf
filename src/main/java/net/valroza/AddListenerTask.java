/*
 * Runnable that registers a WebSocketListener on a ManagedSocket, skipping it when the same
 * listener is already present, so one listener is never notified twice.
 */
package net.valroza;

import okhttp3.WebSocketListener;

class AddListenerTask implements Runnable {
    final ManagedSocket socket;
    final WebSocketListener listener;

    AddListenerTask(ManagedSocket socket, WebSocketListener listener) {
        this.socket = socket;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (socket.listeners.contains(listener))
            return;
        socket.listeners.add(listener);
    }
}

package app.billing;

import com.appsflyer.socket.SocketManager;

import requests.HeartbeatRequest;

// Sends a heartbeat request and posts the owner's runnable again after six seconds
class HeartbeatTask implements Runnable {
    final HeartbeatTimer owner;

    HeartbeatTask(HeartbeatTimer heartbeatTimer) {
        this.owner = heartbeatTimer;
    }

    @Override
    public void run() {
        SocketManager.getInstance().send(new HeartbeatRequest());
        this.owner.mHandler.postDelayed(this.owner.mRunnable, 6000);
    }
}

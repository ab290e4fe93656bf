package app.billing;

import com.appsflyer.socket.SocketManager;

import requests.HeartbeatRequest;

// Sends a heartbeat request and posts the owner's runnable again after six seconds
class SocketStartTask implements Runnable {
    final InterstitialAdManager owner;

    SocketStartTask(InterstitialAdManager interstitialAdManager) {
        this.owner = interstitialAdManager;
    }

    @Override
    public void run() {
        SocketManager.getInstance().send(new HeartbeatRequest());
        this.owner.mHandler.postDelayed(this.owner.mRunnable, 6000);
    }
}

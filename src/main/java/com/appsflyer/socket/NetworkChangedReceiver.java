/*
 * On construction, registers itself with the given Application for connectivity broadcasts. When
 * the active network is connected, it tells SocketReconnector, which starts a connect only if the
 * socket is disconnected.
 */
package com.appsflyer.socket;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Has the game socket connect at once when the network comes back. */
public class NetworkChangedReceiver extends BroadcastReceiver {
    public NetworkChangedReceiver(Application application) {
        application.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service, or no active network, counts as offline, so such
        // broadcasts do nothing.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            SocketReconnector.getInstance().onNetworkAvailable();
        }
    }
}

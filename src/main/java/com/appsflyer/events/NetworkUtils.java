/*
 * Answers whether the device can reach a network right now. isNetworkAvailable first needs an
 * active network that reports itself available, then looks for at least one connected network,
 * using the network enumeration that fits the running API level.
 */
package com.appsflyer.events;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

class NetworkUtils {
    /**
     * The annotation only quiets the lint check on getAllNetworks; the SDK_INT branch below keeps
     * older devices on getAllNetworkInfo, which they do have.
     */
    @TargetApi(21)
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return false;
        }
        // A missing service, no active network or an active network that is not available each
        // give false before any scan is done.
        if (!activeNetworkInfo.isAvailable()) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 21) {
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo == null) {
                return false;
            }
            for (NetworkInfo networkInfo : allNetworkInfo) {
                if (networkInfo.isConnected()) {
                    return true;
                }
            }
        } else {
            for (Network network : connectivityManager.getAllNetworks()) {
                NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(network);
                // Networks whose type is 17 are skipped, and a network counts only when its state
                // is exactly CONNECTED.
                if (networkInfo2 != null && networkInfo2.getType() != 17 && networkInfo2.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        }
        // Reached when the active network looked available but no enumerated network passed the
        // check.
        return false;
    }
}

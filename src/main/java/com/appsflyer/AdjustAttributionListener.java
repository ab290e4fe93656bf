/*
 * Receives Adjust attribution changes and records them in AdjustPreferences under the application
 * from AdjustSettings. It then forwards the same attribution object, unchanged, to the listener
 * that AdjustSdk holds, if there is one.
 */
package com.appsflyer;

import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.appsflyer.adjust.AdjustPreferences;
import com.appsflyer.adjust.AdjustSettings;

/**
 * Stores the network of each attribution, and the first network other than organic, which
 * AdjustSdk's getters read; then hands the attribution on to AdjustSdk's listener.
 */
final class AdjustAttributionListener implements OnAttributionChangedListener {
    private static final String TAG = "appsflyer_AdjustSdk";

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        // A null attribution or network is stored as the empty string, so the stored network is
        // replaced on every change, even by a blank one.
        String network = attribution == null || attribution.network == null ? "" : attribution.network;
        Log.v(TAG, "adjust_onAttributionChanged: " + network);
        AdjustPreferences.putStoredString(AdjustSettings.getApplication(), "KEY_ADJUST_NETWORK", network);
        // The no-organic key is written only while AdjustSdk still reports it empty, so the first
        // such network stays. The check ignores case, so Organic is skipped too.
        if (!TextUtils.isEmpty(network) && !TextUtils.equals(network.toLowerCase(), "organic")
                && TextUtils.isEmpty(AdjustSdk.getAdjustNoOrganicNetwork())) {
            AdjustPreferences.putStoredString(AdjustSettings.getApplication(), "KEY_ADJUST_NO_ORGANIC_NETWORK", network);
        }
        // The preferences are written first, so AdjustSdk's getters already return the new values
        // when its listener runs.
        if (AdjustSdk.onAttributionChangedListener != null) {
            AdjustSdk.onAttributionChangedListener.onAttributionChanged(attribution);
        }
    }
}

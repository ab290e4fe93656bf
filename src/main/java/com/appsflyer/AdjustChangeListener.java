package com.appsflyer;

import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

/** GameSdk's attribution listener: logs the network that AdjustSdk hands on. */
final class AdjustChangeListener implements OnAttributionChangedListener {
    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        Log.v("appsflyer_GameSdk", "attribution: " + (attribution == null ? null : attribution.network));
    }
}

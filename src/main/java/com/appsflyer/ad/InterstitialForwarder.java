/*
 * Relays interstitial click, close and show events to PluginBridge; load, load-failure and reward
 * events stop here.
 */
package com.appsflyer.ad;

import com.appsflyer.plugin.PluginBridge;

class InterstitialForwarder implements AdListener {
    final AdManager manager;

    InterstitialForwarder(AdManager baseAd) {
        this.manager = baseAd;
    }

    public void onAdClicked(String entry) {
        PluginBridge.getInstance().onInterstitialAdClicked(entry);
    }

    public void onAdClosed(String entry) {
        PluginBridge.getInstance().onInterstitialAdClose(entry);
    }

    public void onAdLoadFailed(String entry) {
    }

    public void onAdLoaded(String entry) {
    }

    public void onAdRewarded(String entry) {
    }

    public void onAdShow(String entry) {
        PluginBridge.getInstance().onInterstitialAdShow(entry);
    }
}

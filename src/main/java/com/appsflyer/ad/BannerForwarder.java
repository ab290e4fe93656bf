/*
 * Relays banner click, close and show events to PluginBridge; load, load-failure and reward events
 * stop here.
 */
package com.appsflyer.ad;

import com.appsflyer.plugin.PluginBridge;

class BannerForwarder implements AdListener {
    final AdManager manager;

    BannerForwarder(AdManager baseAd) {
        this.manager = baseAd;
    }

    public void onAdClicked(String entry) {
        PluginBridge.getInstance().onBannerClicked(entry);
    }

    public void onAdClosed(String entry) {
        PluginBridge.getInstance().onBannerClose(entry);
    }

    public void onAdLoadFailed(String entry) {
    }

    public void onAdLoaded(String entry) {
    }

    public void onAdRewarded(String entry) {
    }

    public void onAdShow(String entry) {
        PluginBridge.getInstance().onBannerShow(entry);
    }
}

package com.appsflyer.ad;

import com.appsflyer.plugin.PluginBridge;

/**
 * Relays rewarded events to PluginBridge and drops load and load-failure events. A close also
 * stamps the interstitial show time, so AdManager's interstitial gap counts from the end of a
 * rewarded video.
 */
class RewardedForwarder implements AdListener {
    final AdManager manager;

    RewardedForwarder(AdManager baseAd) {
        this.manager = baseAd;
    }

    public void onAdClicked(String entry) {
        PluginBridge.getInstance().onRewardedVideoAdPlayClicked(entry);
    }

    public void onAdClosed(String entry) {
        PluginBridge.getInstance().onRewardedVideoAdClosed(entry);
        AppsFlyerInterstitial.getInstance().updateShowAdTime();
    }

    public void onAdLoadFailed(String entry) {
    }

    public void onAdLoaded(String entry) {
    }

    public void onAdRewarded(String entry) {
        PluginBridge.getInstance().onReward(entry);
    }

    public void onAdShow(String entry) {
        PluginBridge.getInstance().onRewardedVideoAdPlayStart(entry);
    }
}

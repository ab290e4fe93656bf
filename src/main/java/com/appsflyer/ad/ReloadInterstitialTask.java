package com.appsflyer.ad;

/**
 * Posted by tryReloadAd; reloads the current wrapper, or does nothing if init never built one.
 */
class ReloadInterstitialTask implements Runnable {
    final AppsFlyerInterstitial interstitial;

    ReloadInterstitialTask(AppsFlyerInterstitial ins) {
        interstitial = ins;
    }

    public void run() {
        if (interstitial.interstitialAd != null) {
            interstitial.interstitialAd.loadAd();
        }
    }
}

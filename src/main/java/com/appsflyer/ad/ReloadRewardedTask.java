package com.appsflyer.ad;

/**
 * Posted by tryReloadAd; reloads videoAd if init created it.
 */
class ReloadRewardedTask implements Runnable {
    final AppsFlyerRewarded rewarded;

    ReloadRewardedTask(AppsFlyerRewarded reward) {
        rewarded = reward;
    }

    public void run() {
        if (rewarded.videoAd != null) {
            rewarded.videoAd.loadAd();
        }
    }
}

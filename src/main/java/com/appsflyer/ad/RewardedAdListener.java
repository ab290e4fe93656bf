package com.appsflyer.ad;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Turns the mediation SDK's rewarded-video callbacks into AdListener events carrying the latest
 * show's entry. It also tracks the show time used by the 45 s recovery in hasRewardedVideo. Loads,
 * displays and closes reset the backoff. Load and display failures schedule a delayed reload.
 * Video start and completion callbacks are ignored.
 */
class RewardedAdListener implements MaxRewardedAdListener {
    final AppsFlyerRewarded rewarded;

    RewardedAdListener(AppsFlyerRewarded reward) {
        this.rewarded = reward;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (rewarded.adListener != null) {
            rewarded.adListener.onAdClicked(AppsFlyerRewarded.videoEntry);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Marks a show in progress; hasRewardedVideo uses it to reload when no hide follows.
        rewarded.lastShowAdTime = System.currentTimeMillis();
        if (rewarded.adListener != null) {
            rewarded.adListener.onAdShow(AppsFlyerRewarded.videoEntry);
        }
        rewarded.resetTryReloadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (rewarded.adListener != null) {
            rewarded.adListener.onAdLoaded(AppsFlyerRewarded.videoEntry);
        }
        rewarded.resetTryReloadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e("AppsFlyerRewarded", "onAdDisplayFailed: " + error.getAdLoadFailureInfo());
        rewarded.tryReloadAd();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Cleared on close so the 45 s recovery does not fire for a show that ended.
        rewarded.lastShowAdTime = 0;
        if (rewarded.adListener != null) {
            rewarded.adListener.onAdClosed(AppsFlyerRewarded.videoEntry);
        }
        rewarded.resetTryReloadAd();
        // Reloads right after close so the next show finds an ad ready.
        if (rewarded.videoAd != null) {
            rewarded.videoAd.loadAd();
        }
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward rewardListener) {
        if (rewarded.adListener != null) {
            rewarded.adListener.onAdRewarded(AppsFlyerRewarded.videoEntry);
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("AppsFlyerRewarded", "onRewardedVideoAdFailed: " + error.getAdLoadFailureInfo());
        if (rewarded.adListener != null) {
            rewarded.adListener.onAdLoadFailed(AppsFlyerRewarded.videoEntry);
        }
        // Each failure lengthens the next retry delay until the cap.
        rewarded.tryReloadAd();
    }
}

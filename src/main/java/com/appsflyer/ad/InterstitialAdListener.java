/*
 * Turns the mediation SDK's interstitial callbacks into AdListener events carrying the latest
 * show's entry. It also keeps the interstitial's retry counter and show time current. Successful
 * loads and displays reset the backoff. Load and display failures schedule a delayed reload
 * through tryReloadAd. A close resets the backoff and reloads at once so an ad is ready for the
 * next show.
 */
package com.appsflyer.ad;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

class InterstitialAdListener implements MaxAdListener {
    final AppsFlyerInterstitial interstitial;

    InterstitialAdListener(AppsFlyerInterstitial ins) {
        interstitial = ins;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (interstitial.adListener != null) {
            interstitial.adListener.onAdShow(AppsFlyerInterstitial.interstitialEntry);
        }
        // Stamped on display so AdManager's minimum gap counts from here; the close stamps it
        // again below.
        interstitial.updateShowAdTime();
        interstitial.resetTryReloadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (interstitial.adListener != null) {
            interstitial.adListener.onAdLoaded(AppsFlyerInterstitial.interstitialEntry);
        }
        interstitial.resetTryReloadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e("AppsFlyerInterstitial", "onAdDisplayFailed: " + error.getAdLoadFailureInfo());
        // A failed display is retried with the same backoff as a failed load.
        interstitial.tryReloadAd();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reset before reloading so a failure of this fresh load starts from the shortest delay.
        interstitial.resetTryReloadAd();

        if (interstitial.interstitialAd != null) {
            interstitial.interstitialAd.loadAd();
        }

        if (interstitial.adListener != null) {
            interstitial.adListener.onAdClosed(AppsFlyerInterstitial.interstitialEntry);
        }
        // Stamped after close so the gap runs from when the ad left the screen.
        interstitial.updateShowAdTime();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (interstitial.adListener != null) {
            interstitial.adListener.onAdClicked(AppsFlyerInterstitial.interstitialEntry);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("AppsFlyerInterstitial", "onInterstitialAdLoadFail: " + error.getAdLoadFailureInfo());
        if (interstitial.adListener != null) {
            interstitial.adListener.onAdLoadFailed(AppsFlyerInterstitial.interstitialEntry);
        }
        // Each failure lengthens the next retry delay until the cap.
        interstitial.tryReloadAd();
    }
}

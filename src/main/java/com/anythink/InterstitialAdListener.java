/*
 * Bridges MAX interstitial callbacks to the caller's listener held in ATInterstitialWrapper. Each
 * method checks mListener when it is called, so events that arrive before any listener is set are
 * dropped, not queued.
 */
package com.anythink;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Plain forwarder to the wrapper's mListener; only onAdClicked and onAdDisplayed also track, after forwarding.
 */
class InterstitialAdListener implements MaxAdListener {

    /**
     * The wrapper owns both this object and the listener field it reads; the reference is final,
     * so each instance serves only the wrapper it was built with.
     */
    final ATInterstitialWrapper interstitialWrapper;

    InterstitialAdListener(ATInterstitialWrapper interstitialWrapper) {
        this.interstitialWrapper = interstitialWrapper;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (interstitialWrapper.mListener != null) {
            interstitialWrapper.mListener.onAdLoadFailed(adUnitId, error);
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (interstitialWrapper.mListener != null) {
            interstitialWrapper.mListener.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (interstitialWrapper.mListener != null) {
            interstitialWrapper.mListener.onAdHidden(ad);
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (interstitialWrapper.mListener != null) {
            interstitialWrapper.mListener.onAdClicked(ad);
        }

        // Uses the label "interstitial"; the banner and rewarded listeners send the same event
        // names "click" and "impression" with "banner" and "video".
        AdEventTracker.track("click","interstitial", ad);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (interstitialWrapper.mListener != null) {
            interstitialWrapper.mListener.onAdDisplayed(ad);
        }

        // This tracking sits outside the null check, so it runs even when no listener is set.
        AdEventTracker.track("impression","interstitial", ad);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (interstitialWrapper.mListener != null) {
            interstitialWrapper.mListener.onAdDisplayFailed(ad, error);
        }
    }
}

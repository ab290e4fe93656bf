package com.anythink;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Plain forwarder to the wrapper's mListener; only i and a also track, after forwarding.
 */
class InterstitialAdListener implements MaxAdListener {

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
    public void d(MaxAd ad) {
        if (interstitialWrapper.mListener != null) {
            interstitialWrapper.mListener.d(ad);
        }
    }

    @Override
    public void e(MaxAd ad) {
        if (interstitialWrapper.mListener != null) {
            interstitialWrapper.mListener.e(ad);
        }
    }

    @Override
    public void i(MaxAd ad) {
        if (interstitialWrapper.mListener != null) {
            interstitialWrapper.mListener.i(ad);
        }

        // Tracked after forwarding and even with no listener set. The "interstitial" label matches
        // the impression and revenue events.
        AdEventTracker.track("click","interstitial", ad);
    }

    @Override
    public void a(MaxAd ad) {
        if (interstitialWrapper.mListener != null) {
            interstitialWrapper.mListener.a(ad);
        }

        AdEventTracker.track("impression","interstitial", ad);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (interstitialWrapper.mListener != null) {
            interstitialWrapper.mListener.onAdDisplayFailed(ad, error);
        }
    }
}

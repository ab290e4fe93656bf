/*
 * Passes each MAX interstitial revenue event to the listener set through setRevenueListener,
 * skipping it when none is set, then always reports it to AdEventTracker as "revenue" for
 * "interstitial".
 */
package com.anythink;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class InterstitialRevenueListener implements MaxAdRevenueListener {

    final ATInterstitialWrapper interstitialWrapper;

    InterstitialRevenueListener(ATInterstitialWrapper interstitialWrapper) {
        this.interstitialWrapper = interstitialWrapper;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        if (interstitialWrapper.maxAdRevenueListener != null) {
            interstitialWrapper.maxAdRevenueListener.onAdRevenuePaid(ad);
        }

        AdEventTracker.track("revenue","interstitial", ad);
    }
}

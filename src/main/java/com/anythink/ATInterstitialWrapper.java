/*
 * Holds one MAX interstitial ad per wrapper and passes load, readiness and show calls straight to
 * it. Callbacks arrive at InterstitialAdListener and InterstitialRevenueListener, which read the
 * listener fields below when each event fires, so listeners set after construction or after loadAd
 * still get later events.
 */
package com.anythink;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Applovin - MAX
 */
public class ATInterstitialWrapper {

    private MaxInterstitialAd interstitialAd;

    public ATInterstitialWrapper(String adId, Activity activity) {

        interstitialAd = new MaxInterstitialAd(adId, activity);

        interstitialAd.setListener(new InterstitialAdListener(this));
        interstitialAd.setRevenueListener(new InterstitialRevenueListener(this));
    }

    public boolean isReady() {
        return interstitialAd.isReady();
    }

    public void loadAd() {
        interstitialAd.loadAd();
    }

    MaxAdListener mListener;
    MaxAdRevenueListener maxAdRevenueListener;

    public void setListener(MaxAdListener adListener) {
        this.mListener = adListener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.maxAdRevenueListener = revenueListener;
    }

    public void showAd() {
        interstitialAd.showAd();
    }

    /**
     * The string goes to MAX as the placement name reported with this showing.
     */
    public void showAd(String why) {
        interstitialAd.showAd(why);
    }
}

/*
 * Shares one MAX rewarded ad per ad unit id across callers through a static cache, and passes
 * load, readiness and show calls to it. Callbacks flow through RewardVideoAdListener and
 * RewardVideoRevenueListener to whichever listeners are set on the cached wrapper when the event
 * fires.
 */
package com.anythink;

import android.app.Activity;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Applovin - MAX
 */
public class ATRewardVideoAdWrapper {

    private MaxRewardedAd videoAd;

    /**
     * Keyed by ad unit id; nothing here removes entries, so each id keeps the first wrapper made
     * for it.
     */
    private static final Map<String , ATRewardVideoAdWrapper> instances = new HashMap<>();

    private ATRewardVideoAdWrapper(final String adId, final Activity activity) {

        videoAd = MaxRewardedAd.getInstance(adId, activity);

        videoAd.setListener(new RewardVideoAdListener(this));
        videoAd.setRevenueListener(new RewardVideoRevenueListener(this));
    }

    /**
     * A second call with the same id returns the cached wrapper and ignores the new activity.
     * Because the listener fields live on that shared wrapper, a later setListener call replaces
     * the earlier caller's listener.
     */
    public static ATRewardVideoAdWrapper getInstance(final String adId, final Activity activity) {

        ATRewardVideoAdWrapper instance = instances.get(adId);
        if (instance != null)
            return instance;

        instance = new ATRewardVideoAdWrapper(adId, activity);
        instances.put(adId, instance);

        return instance;
    }

    public boolean isReady() {
        return videoAd.isReady();
    }

    public void loadAd() {
        videoAd.loadAd();
    }

    MaxRewardedAdListener mListener;
    MaxAdRevenueListener maxAdRevenueListener;

    public void setListener(MaxRewardedAdListener adListener) {
        this.mListener = adListener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.maxAdRevenueListener = revenueListener;
    }

    public void showAd() {
        videoAd.showAd();
    }

    public void showAd(String why) {
        videoAd.showAd(why);
    }
}

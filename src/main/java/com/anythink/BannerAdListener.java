/*
 * Receives MAX banner events for one ATBannerViewWrapper and passes each to the wrapper's
 * mListener when it is set, reading the field per event so a late registration still works. Clicks
 * and displays are also reported to AdEventTracker after forwarding. Each load also adjusts the
 * wrapper's auto-refresh to whether its view is attached.
 */
package com.anythink;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

class BannerAdListener implements MaxAdViewAdListener {

    final ATBannerViewWrapper bannerWrapper;

    BannerAdListener(ATBannerViewWrapper bannerWrapper) {
        this.bannerWrapper = bannerWrapper;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (bannerWrapper.mListener != null) {
            bannerWrapper.mListener.onAdLoadFailed(adUnitId, error);
        }
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        if (bannerWrapper.mListener != null) {
            bannerWrapper.mListener.onAdCollapsed(ad);
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

        // Example: after recycle, the flag is false and the view has no parent, so a load keeps
        // refreshing stopped; once addView attaches it again, the next load finds a parent with
        // the flag false and restarts refreshing.
        if(!bannerWrapper.isVisible()) {
            // 当View不可视时停止刷新
            // only stop if view is not visible
            bannerWrapper.stopAutoRefresh();

        }else {
            // restart refreshing if it was stopped while the view was not visible
            if(!bannerWrapper.isAutoRefresh)
            {
                bannerWrapper.startAutoRefresh();
            }
        }

        if (bannerWrapper.mListener != null) {
            bannerWrapper.mListener.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (bannerWrapper.mListener != null) {
            bannerWrapper.mListener.onAdHidden(ad);
        }
    }

    @Override
    public void onAdExpanded(MaxAd ad) {

        if (bannerWrapper.mListener != null) {
            bannerWrapper.mListener.onAdExpanded(ad);
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {

        if (bannerWrapper.mListener != null) {
            bannerWrapper.mListener.onAdClicked(ad);
        }
        // Tracking runs after the caller's listener, so an exception thrown there would skip this
        // call.
        AdEventTracker.track("click","banner", ad);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

        if (bannerWrapper.mListener != null) {
            bannerWrapper.mListener.onAdDisplayed(ad);
        }

        AdEventTracker.track("impression","banner", ad);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (bannerWrapper.mListener != null) {
            bannerWrapper.mListener.onAdDisplayFailed(ad, error);
        }
    }
}

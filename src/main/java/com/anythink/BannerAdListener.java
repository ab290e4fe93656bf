package com.anythink;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * Forwards every callback to the wrapper's current mListener and drops it when none is set.
 */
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
    public void b(MaxAd ad) {
        if (bannerWrapper.mListener != null) {
            bannerWrapper.mListener.b(ad);
        }
    }

    @Override
    public void d(MaxAd ad) {

        // Visible here only means having a parent. A detached banner stops refreshing. A
        // re-attached one restarts only if isAutoRefresh records an earlier stop.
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

        // Refresh state is updated before the app's listener sees this callback.
        if (bannerWrapper.mListener != null) {
            bannerWrapper.mListener.d(ad);
        }
    }

    @Override
    public void e(MaxAd ad) {
        if (bannerWrapper.mListener != null) {
            bannerWrapper.mListener.e(ad);
        }
    }

    @Override
    public void h(MaxAd ad) {

        if (bannerWrapper.mListener != null) {
            bannerWrapper.mListener.h(ad);
        }
    }

    @Override
    public void i(MaxAd ad) {

        if (bannerWrapper.mListener != null) {
            bannerWrapper.mListener.i(ad);
        }
        // Tracked after forwarding, with or without a listener; an exception from the listener
        // skips it.
        AdEventTracker.track("click","banner", ad);
    }

    @Override
    public void a(MaxAd ad) {

        if (bannerWrapper.mListener != null) {
            bannerWrapper.mListener.a(ad);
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

/*
 * Forwards each MAX banner revenue callback to the wrapper's revenue listener if one is set at
 * that moment, then reports it to AdEventTracker under the "revenue" and "banner" labels.
 */
package com.anythink;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class BannerRevenueListener implements MaxAdRevenueListener {

    final ATBannerViewWrapper bannerWrapper;

    BannerRevenueListener(ATBannerViewWrapper bannerWrapper) {
        this.bannerWrapper = bannerWrapper;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        if (bannerWrapper.maxAdRevenueListener != null) {
            bannerWrapper.maxAdRevenueListener.onAdRevenuePaid(ad);
        }

        AdEventTracker.track("revenue","banner", ad);
    }
}

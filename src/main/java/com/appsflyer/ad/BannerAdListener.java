/*
 * Relays the mediation SDK's banner view callbacks to the banner's AdListener with an empty entry,
 * since banners track none. A load failure also marks the banner, so its next show or hide reloads
 * the wrapper. Expand, collapse and display-failure callbacks are ignored.
 */
package com.appsflyer.ad;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

class BannerAdListener implements MaxAdViewAdListener {
    final AppsFlyerBanner banner;

    BannerAdListener(AppsFlyerBanner appsFlyerBanner) {
        this.banner = appsFlyerBanner;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (banner.adListener != null) {
            banner.adListener.onAdShow("");
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (banner.adListener != null) {
            banner.adListener.onAdLoaded("");
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Set before any listener check, so the reload still happens when no listener is attached.
        banner.isLoadFailed = true;
        Log.e("AppsFlyerBanner", "onBannerFailed " + error.getAdLoadFailureInfo());
        if (banner.adListener != null) {
            banner.adListener.onAdLoadFailed("");
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // A hidden banner is reported as closed.
        if (banner.adListener != null) {
            banner.adListener.onAdClosed("");
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (banner.adListener != null) {
            banner.adListener.onAdClicked("");
        }
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}

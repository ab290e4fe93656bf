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
    public void a(MaxAd ad) {
        if (banner.adListener != null) {
            banner.adListener.onAdShow("");
        }
    }

    @Override
    public void d(MaxAd ad) {
        if (banner.adListener != null) {
            banner.adListener.onAdLoaded("");
        }
    }

    @Override
    public void a(String adUnitId, MaxError error) {
        banner.isLoadFailed = true;
        Log.e("AppsFlyerBanner", "onBannerFailed " + error.getAdLoadFailureInfo());
        if (banner.adListener != null) {
            banner.adListener.onAdLoadFailed("");
        }
    }

    @Override
    public void e(MaxAd ad) {
        if (banner.adListener != null) {
            banner.adListener.onAdClosed("");
        }
    }

    @Override
    public void i(MaxAd ad) {
        if (banner.adListener != null) {
            banner.adListener.onAdClicked("");
        }
    }

    @Override
    public void h(MaxAd maxAd) {

    }

    @Override
    public void b(MaxAd ad) {

    }

    @Override
    public void a(MaxAd ad, MaxError error) {

    }
}

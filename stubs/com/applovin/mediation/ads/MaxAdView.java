// Stand-in for AppLovin MAX's banner view (see StandInAd): loadAd loads at once; a loaded banner
// that has a parent is displayed (onAdDisplayed, revenue 0); startAutoRefresh loads a fresh banner.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final StandInAd ad;
    private boolean autoRefresh;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        ad = new StandInAd(adUnitId);
    }

    public void setListener(MaxAdViewAdListener listener) {
        ad.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        ad.revenueListener = listener;
    }

    public void loadAd() {
        ad.load(() -> {
            if (getParent() != null) {
                ad.display();
            }
        });
    }

    public void startAutoRefresh() {
        if (!autoRefresh) {
            autoRefresh = true;
            loadAd();
        }
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }
}

/*
 * Wraps one AppLovin MAX banner view for a host activity and exposes load, attach, detach and
 * auto-refresh control over it. The constructor installs two package-private listener objects on
 * the view, and they read the mListener and maxAdRevenueListener fields at event time, so callers
 * can register or replace listeners after construction and still get later events. The
 * isAutoRefresh flag records the last start or stop issued here, and BannerAdListener checks it on
 * each load to decide whether to resume refreshing.
 */
package com.anythink;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;

/**
 * Applovin - MAX
 */
public class ATBannerViewWrapper {

    private MaxAdView mBannerView = null;

    /**
     * Starts true, and only startAutoRefresh and stopAutoRefresh below change it.
     */
    boolean isAutoRefresh = true;

    public ATBannerViewWrapper(String adId, Activity activity) {

        mBannerView = new MaxAdView(adId, activity);

        mBannerView.setListener( new BannerAdListener(this));
        mBannerView.setRevenueListener(new BannerRevenueListener(this));
    }

    /**
     * Here "visible" means only that the view has a parent, without checking window visibility or
     * size; any exception from getParent counts as not visible.
     */
    final boolean isVisible() {

        if (mBannerView != null) {

            try {
                if (mBannerView.getParent() != null) {
                    return true;
                }

            } catch (Exception ignored) {
            }
        }

        return false;
    }

    /**
     * The size is in pixels; Android rejects adding a view that still has a parent, so call
     * recycle before moving the banner to another layout.
     */
    public void addView(FrameLayout frameLayout, int viewWidth, int viewHeight) {

        frameLayout.addView(mBannerView,new FrameLayout.LayoutParams(viewWidth, viewHeight));
    }

    public void clean() {

    }

    public ViewParent getParent() {
        return mBannerView.getParent();
    }

    public View getView() {
        return mBannerView;
    }

    public void loadAd() {
        if (mBannerView != null) {
            mBannerView.loadAd();
        }
    }

    /**
     * Refreshing stops before the view is detached, so a detached banner is not reloaded;
     * afterwards isVisible returns false, and the same view can be added again with addView.
     */
    public void recycle() {

        stopAutoRefresh();

        if (mBannerView != null) {
            try {
                if (mBannerView.getParent() != null) {
                    ((ViewGroup) this.mBannerView.getParent()).removeView(this.mBannerView);
                }
            } catch (Exception ignored) {
            }
        }

    }

    MaxAdViewAdListener mListener;
    MaxAdRevenueListener maxAdRevenueListener;

    public void setListener(MaxAdViewAdListener adListener) {
        this.mListener = adListener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.maxAdRevenueListener = revenueListener;
    }

    public void startAutoRefresh() {
        if (mBannerView != null) {
            mBannerView.startAutoRefresh();
            isAutoRefresh = true;
        }
    }

    public void stopAutoRefresh() {
        if (mBannerView != null) {
            mBannerView.stopAutoRefresh();
            isAutoRefresh = false;
        }
    }
}

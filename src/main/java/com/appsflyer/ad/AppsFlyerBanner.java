/*
 * Singleton that keeps the activity and container from init, creates one banner wrapper lazily and
 * attaches its view along the bottom. The view is as wide as the screen and one 6.4th of that
 * tall. BannerAdListener sets isLoadFailed on a failed load. The next showBannerAd or hideBannerAd
 * then reaches loadAd, which reloads the existing wrapper instead of building a new one. The
 * wrapper is static, so it is shared across the class and survives later init calls.
 */
package com.appsflyer.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.ATBannerViewWrapper;

public class AppsFlyerBanner {
    private static final String TAG = "AppsFlyerBanner";

    AdListener adListener = null;
    private static final AppsFlyerBanner INSTANCE = new AppsFlyerBanner();
    private Activity activity = null;
    private ViewGroup viewGroup = null;
    private int width;
    private int height;
    private String unitId = "";
    /**
     * Built once in loadAd and reused; hideBannerAd recycles it but keeps the reference, so loadAd
     * never builds a second one.
     */
    private static ATBannerViewWrapper bannerAd;
    /**
     * Written by BannerAdListener on a load failure and consumed by loadAd.
     */
    boolean isLoadFailed = false;

    private AppsFlyerBanner() {
    }

    public static AppsFlyerBanner getInstance() {
        return INSTANCE;
    }

    /**
     * True once init has stored an activity; the view calls below need it.
     */
    private boolean isAvailable() {
        return activity != null;
    }

    /**
     * Rejects an empty unit id and the literal text "null". The first call creates and loads the
     * wrapper. Later calls reload it only if the last load failed.
     */
    private void loadAd() {
        if (TextUtils.isEmpty(unitId)) {
            Log.e(TAG, "unit is is empty");
            return;
        }
        if (TextUtils.equals(unitId, "null")) {
            Log.e(TAG, "unit is is null");
            return;
        }

        // The flag is cleared before reloading so a new failure callback can set it again.
        boolean reload = isLoadFailed;
        isLoadFailed = false;

        if (bannerAd != null) {
            if (reload) {
                bannerAd.loadAd();
            }
            return;
        }

        bannerAd = new ATBannerViewWrapper(unitId, activity);
        bannerAd.setListener(new BannerAdListener(this));
        bannerAd.loadAd();
    }

    /**
     * After recycling, loadAd reloads only when the last load failed. Otherwise it returns,
     * because the wrapper reference is still set.
     */
    public void hideBannerAd() {
        if (bannerAd != null) {
            bannerAd.recycle();
        }

        if (isAvailable()) {
            loadAd();
        }
    }

    /**
     * The activity and container are stored before loadAd, which passes the activity to the
     * wrapper.
     */
    public void init(Activity activity, ViewGroup viewGroup) {
        this.activity = activity;
        this.viewGroup = viewGroup;

        loadAd();

        width = activity.getResources().getDisplayMetrics().widthPixels;
        // For example, 1080 px wide gives 1080 / 6.4 = 168.75, truncated to 168 px tall.
        height = (int) (width / 6.4f);
    }

    public AppsFlyerBanner setAdListener(AdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public AppsFlyerBanner setUnitId(String id) {
        this.unitId = id;
        return this;
    }

    public void showBannerAd(int position) {
        // After a failed load, nothing is attached; hideBannerAd triggers the reload, and a later
        // show can attach the view.
        if (isLoadFailed) {
            hideBannerAd();
            return;
        }

        if (bannerAd == null || !isAvailable()) {
            return;
        }

        // A view already in a parent is left alone; adding it again would make Android throw
        // IllegalStateException.
        if (bannerAd.getView().getParent() != null) {
            return;
        }

        // Layout params follow the container type so the banner sits at the bottom. With a
        // container of another type, or none, the view goes into the activity's content view.
        if (viewGroup != null) {
            if (viewGroup instanceof FrameLayout) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
                viewGroup.addView(bannerAd.getView(), layoutParams);
            } else if (viewGroup instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                viewGroup.addView(bannerAd.getView(), layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.bottomMargin = 0;
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                activity.addContentView(bannerAd.getView(), layoutParams);
            }
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.bottomMargin = 0;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            activity.addContentView(bannerAd.getView(), layoutParams);
        }

        // Auto refresh starts only once the view is attached.
        bannerAd.startAutoRefresh();
    }
}

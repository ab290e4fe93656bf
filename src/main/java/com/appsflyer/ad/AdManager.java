/*
 * Singleton front end that starts the mediation SDK, sets up the rewarded, interstitial and banner
 * singletons, and passes each show, check or hide request on to the matching one. Each format's
 * singleton gets a forwarder listener bound to this manager, which relays its events onward.
 * Interstitial shows pass two gates first: a sampling check driven by the attribution percent, and
 * a minimum gap since the last interstitial show. The threshold for that gap comes from the config
 * store in seconds. The rewarded forwarder also updates the interstitial show time, so the gap
 * counts from either format.
 */
package com.appsflyer.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import strings.StringDecoder;
import app.attribution.AttributionManager;
import app.attribution.ConfigStore;
import app.util.SystemUtils;
import com.appsflyer.MediationSdk;

import java.util.Date;

public class AdManager {
    /**
     * Starts empty and is set by the static block below, which runs after INSTANCE is built; the
     * constructor does not read it.
     */
    private static String TAG = "";
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    private void initInterstitial(Activity activity) {
        AppsFlyerInterstitial.getInstance().setAdListener(new InterstitialForwarder(this)).init(activity);
    }

    private void initRewarded(Activity activity) {
        AppsFlyerRewarded.getInstance().setAdListener(new RewardedForwarder(this)).init(activity);
    }

    private void initBanner(Activity activity, ViewGroup viewGroup) {
        AppsFlyerBanner.getInstance().setAdListener(new BannerForwarder(this)).init(activity, viewGroup);
    }

    public boolean hasInterstitialAd(String entry) {
        return AppsFlyerInterstitial.getInstance().hasInterstitialAd(entry);
    }

    public boolean hasRewardedVideo(String entry) {
        return AppsFlyerRewarded.getInstance().hasRewardedVideo(entry);
    }

    public void hideBannerAd() {
        AppsFlyerBanner.getInstance().hideBannerAd();
    }

    /**
     * The SDK is started before any format loads. Unit ids must already be set on each format
     * singleton, or its init logs an error and loads nothing.
     */
    public void init(Activity activity, ViewGroup viewGroup) {
        MediationSdk.initSdk(activity);
        initRewarded(activity);
        initInterstitial(activity);
        initBanner(activity, viewGroup);
    }

    public void showBannerAd(int position) {
        AppsFlyerBanner.getInstance().showBannerAd(position);
    }

    public void showInterstitialAd(String entry) {
        // Sampling is decided on each call from the current percent, so a refused call returns
        // without touching the interstitial.
        boolean shouldSample = SystemUtils.shouldSample(AttributionManager.getInstance().getPercent());
        if (!shouldSample) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // The threshold is in seconds and is scaled to milliseconds below. With 30, the limit is
        // 30000 ms, so a show 12000 ms after the last one is skipped. With a last-show time of 0,
        // the difference is the whole epoch time and the check passes.
        float max = ConfigStore.getInstance().getThreshold();
        if (new Date().getTime() - AppsFlyerInterstitial.getInstance().getLastShowInterstitialTime() < max * 1000f) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // Shows only if the ad reports ready; otherwise the call does nothing.
        AppsFlyerInterstitial.getInstance().showInterstitialAd(entry);
    }

    public void showRewardedVideo(String entry) {
        AppsFlyerRewarded.getInstance().showRewardedVideo(entry);
    }
}

/*
 * Singleton owning one interstitial wrapper, created and loaded in init once a unit id is set.
 * InterstitialAdListener reports back through resetTryReloadAd, tryReloadAd and updateShowAdTime.
 * Those calls drive an exponential-backoff reload on the mediation handler and record the last
 * show time. AdManager reads that time to space shows apart. The static interstitialEntry holds
 * the entry of the latest show for the listener to report.
 */
package com.appsflyer.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.ATInterstitialWrapper;

import mediation.MediationHandler;

import java.util.Date;

public class AppsFlyerInterstitial {

    private static final String TAG = "AppsFlyerInterstitial";

    AdListener adListener = null;
    private static final AppsFlyerInterstitial INSTANCE = new AppsFlyerInterstitial();
    private String unitId = "";
    ATInterstitialWrapper interstitialAd;
    private long lastShowInterstitialTime = 0;
    /**
     * Consecutive failures, used as the power of two for the retry delay.
     */
    private int adFailedCnt = 0;
    /**
     * One shared task, so every retry reloads the same wrapper.
     */
    private final Runnable loadAdRunnable = new ReloadInterstitialTask(this);
    public static String interstitialEntry = "";

    private AppsFlyerInterstitial() {
    }

    public static AppsFlyerInterstitial getInstance() {
        return INSTANCE;
    }

    final void resetTryReloadAd() {
        adFailedCnt = 0;
    }

    // Retries with an exponentially growing delay, capped at 2^9 ms.
    final void tryReloadAd() {
        if (adFailedCnt > 9) {
            adFailedCnt = 9;
        }

        // Counts 0, 1, 2 give delays of 1, 2, 4 ms. Once the counter reaches 10 it is clamped back
        // to 9 on each call, so each later retry waits 512 ms until a reset.
        int delay = (int) Math.pow(2, adFailedCnt);
        MediationHandler.getHandler().postDelayed(loadAdRunnable, delay);
        adFailedCnt++;
    }

    public long getLastShowInterstitialTime() {
        return lastShowInterstitialTime;
    }

    /**
     * False before init or when init skipped the wrapper; otherwise the wrapper's readiness.
     */
    public boolean hasInterstitialAd(String entry) {
        if (interstitialAd == null) {
            return false;
        }
        if (interstitialAd.isReady()) {
            return true;
        }
        return false;
    }

    /**
     * Each successful call builds a new wrapper and replaces the old one. setUnitId must be called
     * first.
     */
    public AppsFlyerInterstitial init(Activity activity) {
        if (TextUtils.isEmpty(unitId)) {
            Log.e(TAG, "unit is is empty");
            return this;
        }
        if (TextUtils.equals(unitId, "null")) {
            Log.e(TAG, "unit is is null");
            return this;
        }
        interstitialAd = new ATInterstitialWrapper(unitId, activity);
        interstitialAd.setListener(new InterstitialAdListener(this));
        interstitialAd.loadAd();
        return this;
    }

    public AppsFlyerInterstitial setAdListener(AdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public AppsFlyerInterstitial setUnitId(String id) {
        unitId = id;
        return this;
    }

    public void showInterstitialAd(String entry) {
        if (hasInterstitialAd(entry)) {
            // Recorded before showing so the listener callbacks fired by this show report this
            // entry.
            interstitialEntry = entry;
            interstitialAd.showAd(entry);
        }
    }

    /**
     * Also called when a rewarded video closes, so those shows push back the next interstitial
     * too.
     */
    public void updateShowAdTime() {
        lastShowInterstitialTime = new Date().getTime();
    }
}

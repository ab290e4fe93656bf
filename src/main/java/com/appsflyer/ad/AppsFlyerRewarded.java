/*
 * Singleton owning one rewarded-video wrapper, obtained from the wrapper's factory in init. It
 * uses the same reload backoff on the mediation handler as the interstitial. RewardedAdListener
 * sets lastShowAdTime on display and clears it on hide. A check finding the ad not ready more than
 * 45 s after a display with no hide forces a fresh load. The static videoEntry holds the latest
 * show's entry for the listener callbacks.
 */
package com.appsflyer.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.ATRewardVideoAdWrapper;

import mediation.MediationHandler;

public class AppsFlyerRewarded {
    private static final String TAG = "AppsFlyerRewarded";

    /**
     * Display time in ms, written by RewardedAdListener; 0 means no show is pending a close.
     */
    long lastShowAdTime = 0;
    AdListener adListener = null;
    private static final AppsFlyerRewarded INSTANCE = new AppsFlyerRewarded();
    private String unitId = "";
    private int adFailedCnt = 0;
    ATRewardVideoAdWrapper videoAd;
    /**
     * One shared task, so every retry reloads the same wrapper.
     */
    private final Runnable loadAdRunnable = new ReloadRewardedTask(this);
    public static String videoEntry = "";

    private AppsFlyerRewarded() {
    }

    public static AppsFlyerRewarded getInstance() {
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

        // The delay doubles per failure, 1, 2, 4 ms and on, and stays at 512 ms once the counter
        // passes 9.
        int delay = (int) Math.pow(2, adFailedCnt);
        MediationHandler.getHandler().postDelayed(loadAdRunnable, delay);
        adFailedCnt++;
    }

    public boolean hasRewardedVideo(String entry) {
        if (videoAd == null) {
            return false;
        }
        if (videoAd.isReady()) {
            return true;
        }
        // Reload if the last shown ad never reported being closed within 45 seconds.
        if (lastShowAdTime > 0) {
            // A display at T checked at T + 50000 gives 50000 > 45000, so the time is cleared and
            // a load starts. This call still returns false.
            long currentTime = System.currentTimeMillis() - lastShowAdTime;
            if (currentTime > 45000) {
                lastShowAdTime = 0;
                videoAd.loadAd();
            }
        }
        return false;
    }

    public AppsFlyerRewarded init(Activity activity) {
        if (TextUtils.isEmpty(unitId)) {
            Log.e(TAG, "unit is is empty");
            return this;
        }
        if (TextUtils.equals(unitId, "null")) {
            Log.e(TAG, "unit is is null");
            return this;
        }
        // setUnitId must come first; an empty id or the text "null" leaves videoAd unset.
        videoAd = ATRewardVideoAdWrapper.getInstance(unitId, activity);
        videoAd.setListener(new RewardedAdListener(this));
        videoAd.loadAd();
        return this;
    }

    public AppsFlyerRewarded setAdListener(AdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public AppsFlyerRewarded setUnitId(String id) {
        this.unitId = id;
        return this;
    }

    public void showRewardedVideo(String entry) {
        if (hasRewardedVideo(entry)) {
            // Stored before showing so the callbacks fired by this show report this entry.
            videoEntry = entry;
            videoAd.showAd(entry);
        }
    }
}

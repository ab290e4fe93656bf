// Stand-in for AppLovin MAX's ad objects: no ad network here. loadAd loads at once and calls
// onAdLoaded on the main thread; showAd shows the loaded ad (onAdDisplayed, revenue 0, onAdHidden)
// or, with nothing loaded, calls onAdDisplayFailed. The MAX ad classes hold one of these.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

class StandInAd implements MaxAd {
    static final String TAG = "AppLovinMax";
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    boolean ready;

    StandInAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public double getRevenue() {
        // This stub always reports a revenue of 0, whereas MAX reports the ad's revenue.
        return 0;
    }

    /**
     * A load always succeeds here, so onAdLoadFailed is never called, unlike MAX.
     */
    void load(Runnable afterLoaded) {
        Log.i(TAG, "loadAd " + adUnitId);
        handler.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
            if (afterLoaded != null) {
                afterLoaded.run();
            }
        });
    }

    void display() {
        if (listener != null) {
            listener.onAdDisplayed(this);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(this);
        }
    }

    void show(String placement) {
        Log.i(TAG, "showAd " + adUnitId + " " + placement);
        handler.post(() -> {
            if (!ready) {
                if (listener != null) {
                    MaxError error = () -> "no ad loaded for " + adUnitId;
                    listener.onAdDisplayFailed(this, error);
                }
                return;
            }
            ready = false;
            display();
            if (listener instanceof MaxRewardedAdListener) {
                MaxRewardedAdListener rewarded = (MaxRewardedAdListener) listener;
                rewarded.onRewardedVideoStarted(this);
                rewarded.onRewardedVideoCompleted(this);
                // The reward comes straight after the start and completion callbacks with nothing
                // played, unlike MAX.
                rewarded.onUserRewarded(this, new MaxReward() {
                });
            }
            if (listener != null) {
                listener.onAdHidden(this);
            }
        });
    }
}

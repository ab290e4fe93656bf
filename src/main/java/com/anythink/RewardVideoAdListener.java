package com.anythink;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Forwards each callback, onUserRewarded included, to the wrapper's current mListener. The wrapper
 * is shared per ad unit, so replacing that listener redirects rewards for every caller of the same
 * id.
 */
class RewardVideoAdListener implements MaxRewardedAdListener {

    final ATRewardVideoAdWrapper rewardVideoWrapper;

    RewardVideoAdListener(ATRewardVideoAdWrapper rewardVideoWrapper) {
        this.rewardVideoWrapper = rewardVideoWrapper;
    }

    /**
     * With no listener set, the reward is dropped; nothing here records it.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.onUserRewarded(ad, reward);
        }
    }

    @Override
    public void d(MaxAd ad) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.d(ad);
        }
    }

    @Override
    public void e(MaxAd ad) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.e(ad);
        }
    }

    @Override
    public void f(MaxAd ad) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.f(ad);
        }
    }

    @Override
    public void g(MaxAd ad) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.g(ad);
        }
    }

    @Override
    public void i(MaxAd ad) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.i(ad);
        }

        // Rewarded ads are tracked under "video"; keep this label in step with
        // RewardVideoRevenueListener.
        AdEventTracker.track("click","video", ad);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.onAdLoadFailed(adUnitId, error);
        }
    }

    @Override
    public void a(MaxAd ad) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.a(ad);
        }

        AdEventTracker.track("impression","video", ad);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.onAdDisplayFailed(ad, error);
        }
    }
}

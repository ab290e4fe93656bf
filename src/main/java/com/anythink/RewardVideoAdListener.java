/*
 * Forwards every MAX rewarded-ad callback, including the reward, start and completion events, to
 * the mListener of the one ATRewardVideoAdWrapper it was built for. Because that wrapper is cached
 * per ad unit id, events go to whichever listener was set on it last. Only clicks and displays are
 * also tracked, under the label "video".
 */
package com.anythink;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

class RewardVideoAdListener implements MaxRewardedAdListener {

    final ATRewardVideoAdWrapper rewardVideoWrapper;

    RewardVideoAdListener(ATRewardVideoAdWrapper rewardVideoWrapper) {
        this.rewardVideoWrapper = rewardVideoWrapper;
    }

    /**
     * Reward grants are only forwarded, and none of these listeners send them to AdEventTracker,
     * so a reward reaches nothing if no listener is set when this fires.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.onUserRewarded(ad, reward);
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.onAdHidden(ad);
        }
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.onRewardedVideoCompleted(ad);
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.onRewardedVideoStarted(ad);
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.onAdClicked(ad);
        }

        // The event name and the ad are passed the same way as for the other formats; only the
        // format label "video" differs.
        AdEventTracker.track("click","video", ad);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.onAdLoadFailed(adUnitId, error);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.onAdDisplayed(ad);
        }

        // Display tracking sits outside the null check, so it runs even when no listener is set.
        AdEventTracker.track("impression","video", ad);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (rewardVideoWrapper.mListener != null) {
            rewardVideoWrapper.mListener.onAdDisplayFailed(ad, error);
        }
    }
}

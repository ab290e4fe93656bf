/*
 * Relays revenue events of the shared rewarded ad to the wrapper's revenue listener when one is
 * set, then reports each one to AdEventTracker under "revenue" and "video", whether or not a
 * listener exists.
 */
package com.anythink;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class RewardVideoRevenueListener implements MaxAdRevenueListener {

    final ATRewardVideoAdWrapper rewardVideoWrapper;

    RewardVideoRevenueListener(ATRewardVideoAdWrapper rewardVideoWrapper) {
        this.rewardVideoWrapper = rewardVideoWrapper;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        if (rewardVideoWrapper.maxAdRevenueListener != null) {
            rewardVideoWrapper.maxAdRevenueListener.onAdRevenuePaid(ad);
        }

        AdEventTracker.track("revenue","video", ad);
    }
}

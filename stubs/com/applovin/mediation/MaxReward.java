// Stand-in for AppLovin MAX's MaxReward: the reward of a rewarded ad (its callers read no member).
package com.applovin.mediation;

public interface MaxReward {
}

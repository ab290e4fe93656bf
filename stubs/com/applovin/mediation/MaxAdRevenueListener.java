// Stand-in for AppLovin MAX's MaxAdRevenueListener: the revenue an ad reports when shown.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}

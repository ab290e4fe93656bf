// Stand-in for AppLovin MAX's MaxAd: the ad a stand-in ad object loaded (no network: revenue 0).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    double getRevenue();
}

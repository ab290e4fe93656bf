package com.anythink;

import com.applovin.mediation.MaxAd;
import com.appsflyer.events.Events;

/** Reports an ad's click, impression or revenue to the event server. */
class AdEventTracker {
    static void track(String event, String adType, MaxAd ad) {
        Events.logAd(ad.getNetworkName(), adType, ad.getAdUnitId(), adType, event, ad.getRevenue());
    }
}

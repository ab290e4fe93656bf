package com.appsflyer.ad;

/** What a controller reports about its ad, each with the game's entry that asked for it. */
public interface AdListener {
    void onAdClicked(String entry);

    void onAdClosed(String entry);

    void onAdLoadFailed(String entry);

    void onAdLoaded(String entry);

    void onAdRewarded(String entry);

    void onAdShow(String entry);
}

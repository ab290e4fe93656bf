/*
 * Provides a static ad interface in which every method, covering SDK setup, banner, video and
 * interstitial display and event reporting, has an empty body, so callers compile and run while no
 * ad work happens.
 */
package app.util2;

import android.app.Application;

public class AdStubs {

    /**
     * The arguments are accepted and ignored, and calling any method here, in any order, has no
     * effect.
     */
    public static void initAdSdk(Application a, String channelKey, String id) {

    }

    public static void showBanner() {

    }
    
    public static void hideBanner() {

    }

    public static void loadVideo() {

    }

    public static void showVideo() {

    }

    public static void initSdk() {

    }

    public static void loadInterstitial() {

    }

    public static void showInterstitial() {

    }

    public static void reportBannerEvent(String s) {

    }
    public static void reportVideoEvent(String s) {}

    public static void reportInterstitialEvent(String s) {

    }

    public static void reportRewardEvent(String s) {}

    public static void reportSplashEvent(String ss) {

    }

    public static void reportNativeEvent(String ss) {}

    public static void closeAd() {}

    public static void openVideo() {}



}

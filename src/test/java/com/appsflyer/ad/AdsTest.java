/*
 * Checks AdManager and the ad wrappers from start-up to callbacks. Ads load at start, and shows
 * reach the game as PluginBridge scripts in the log and also produce ad events. Interstitials are
 * gated by a percent and a threshold read from the "app_attribution" preferences, and failed loads
 * are loaded again. setUp starts MediationSdk with three unit ids, writes percent 100 and
 * threshold 0, builds an AppActivity, runs pending main-looper work and clears the log.
 */
package com.appsflyer.ad;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxError;
import com.appsflyer.MediationSdk;
import com.appsflyer.events.SdkContext;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Application app;
    private AppActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SdkContext.setContext(app);
        Map<String, String> meta = new HashMap<>();
        meta.put("MAX_UNIT_ID_REWARD", "r1");
        meta.put("MAX_UNIT_ID_INTERSTITIAL", "i1");
        meta.put("MAX_UNIT_ID_BANNER", "b1");
        MediationSdk.init(app, meta);
        setPrefs(100f, 0f);
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Idling lets the loads started during start-up complete before each test runs.
        idle(0);
        ShadowLog.clear();
    }

    /**
     * commit writes synchronously, so the very next show reads the new gating values.
     */
    private void setPrefs(float percent, float threshold) {
        app.getSharedPreferences("app_attribution", Context.MODE_PRIVATE).edit()
                .putFloat("interstitial_percent", percent).putFloat("interstitial_threshold", threshold).commit();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void adsLoadAtTheStartAndTheirCallbacksReachTheGameAndTheReportServer() {
        AdManager ads = AdManager.getInstance();
        // Both ad kinds are expected to be ready from the loads made in setUp alone.
        assertTrue(ads.hasInterstitialAd("lvl"));
        assertTrue(ads.hasRewardedVideo("coins"));

        ads.showInterstitialAd("lvl");
        ads.showRewardedVideo("coins");
        // Idling delivers the posted callbacks in order: the interstitial shows and closes, then
        // the rewarded video starts, rewards and closes.
        idle(0);
        assertEquals("[PluginBridge.onInterstitialAdShow(\"lvl\"), PluginBridge.onInterstitialAdClose(\"lvl\"), "
                        + "PluginBridge.onRewardedVideoAdPlayStart(\"coins\"), PluginBridge.onReward(\"coins\"), "
                        + "PluginBridge.onRewardedVideoAdClosed(\"coins\")]",
                logs("Cocos2dxJsBridge").toString());
        List<String> events = logs("appsflyer_events");
        assertTrue(events.toString(), events.contains("called logAd...sdk: AppLovin type: interstitial event: impression revenue: 0.0"));
        assertTrue(events.contains("called logAd...sdk: AppLovin type: video event: revenue revenue: 0.0"));
        // Closing each ad starts a new load, so both are ready again without another call.
        assertTrue("both reload after closing", ads.hasInterstitialAd("lvl") && ads.hasRewardedVideo("coins"));

        ShadowLog.clear();
        ViewGroup root = activity.findViewById(android.R.id.content);
        ads.showBannerAd(0);
        idle(0);
        // The banner is expected to be the newest child of the content view.
        View banner = root.getChildAt(root.getChildCount() - 1);
        assertEquals("MaxAdView", banner.getClass().getSimpleName());
        assertEquals("[PluginBridge.onBannerShow(\"\")]", logs("Cocos2dxJsBridge").toString());
        assertTrue(logs("appsflyer_events").contains("called logAd...sdk: AppLovin type: banner event: impression revenue: 0.0"));
        ads.hideBannerAd();
        // hideBannerAd removes the banner view from its parent.
        assertNull(banner.getParent());
    }

    @Test
    public void interstitialsAreSampledAndHeldBackWithinTheThreshold() {
        AdManager ads = AdManager.getInstance();
        // Traced: "a" at percent 0 is not shown. "b" at 100 with threshold 0 is shown. "c" comes
        // under threshold 60 right after "b" and is held back. "d" with threshold 0 back in place
        // is shown.
        setPrefs(0f, 0f);
        ads.showInterstitialAd("a");
        setPrefs(100f, 0f);
        ads.showInterstitialAd("b");
        idle(0);
        setPrefs(100f, 60f);
        ads.showInterstitialAd("c");
        idle(0);
        setPrefs(100f, 0f);
        ads.showInterstitialAd("d");
        idle(0);
        List<String> shown = new ArrayList<>();
        for (String script : logs("Cocos2dxJsBridge")) {
            if (script.startsWith("PluginBridge.onInterstitialAdShow")) {
                shown.add(script);
            }
        }
        assertEquals("[PluginBridge.onInterstitialAdShow(\"b\"), PluginBridge.onInterstitialAdShow(\"d\")]", shown.toString());
    }

    @Test
    public void aFailedLoadIsLoadedAgain() {
        MaxError error = () -> "no fill";
        InterstitialAdListener interstitial = new InterstitialAdListener(AppsFlyerInterstitial.getInstance());
        // Two failures in a row schedule two reloads. The clock moves 1 ms at a time so the first
        // reload appears at 1 ms and the second at 2 ms.
        interstitial.onAdLoadFailed("i1", error);
        interstitial.onAdLoadFailed("i1", error);
        idle(1);
        assertEquals("the first retry comes after 1 ms", "[loadAd i1]", logs("AppLovinMax").toString());
        idle(1);
        assertEquals("the second after 2 ms", "[loadAd i1, loadAd i1]", logs("AppLovinMax").toString());
        // After the reloads, the interstitial counts as ready for any placement name.
        assertTrue(AppsFlyerInterstitial.getInstance().hasInterstitialAd("x"));

        ShadowLog.clear();
        new RewardedAdListener(AppsFlyerRewarded.getInstance()).onAdLoadFailed("r1", error);
        idle(1);
        assertEquals("[loadAd r1]", logs("AppLovinMax").toString());

        ShadowLog.clear();
        // After a failed banner load, the next showBannerAd is expected to start exactly one new
        // load of b1.
        new BannerAdListener(AppsFlyerBanner.getInstance()).onAdLoadFailed("b1", error);
        AdManager.getInstance().showBannerAd(0);
        idle(0);
        assertEquals("a show after a failed banner loads it again", "[loadAd b1]", logs("AppLovinMax").toString());
        // This second show, with the banner now loaded, reaches the game as onBannerShow.
        AdManager.getInstance().showBannerAd(0);
        idle(0);
        assertTrue(logs("Cocos2dxJsBridge").contains("PluginBridge.onBannerShow(\"\")"));
        // The banner is hidden so the shared AdManager holds no shown banner when later tests
        // start.
        AdManager.getInstance().hideBannerAd();
    }
}

/*
 * Sets up ad mediation through AppLovin MAX. init(Application, ...) prepares MediationHandler and
 * Events, hands the reward, interstitial and banner unit IDs to their ad singletons, turns on
 * verbose AppLovin logging in debug mode, and logs one version event per library.
 * initSdk(Activity) starts AppLovin and assigns the user ID. When no ID is available yet, it posts
 * the shared RUNNABLE to MediationHandler's handler for a retry.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.appsflyer.ad.AppsFlyerBanner;
import com.appsflyer.ad.AppsFlyerInterstitial;
import com.appsflyer.ad.AppsFlyerRewarded;
import com.appsflyer.events.Events;
import com.appsflyer.events.SDKUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;
import mediation.MediationHandler;
import mediation.MediationUtils;

import java.util.Map;

public class MediationSdk {
    private static final String TAG = "appsflyer_MediationSdk";

    /**
     * Package-private and mutable, so other classes in this package can read and change it.
     */
    static int FETCH_UID_CNT = 0;
    /**
     * A single shared task instance is posted each time, so the same object can be queued again or
     * removed by reference.
     */
    static final Runnable RUNNABLE = new MediationRetryTask();


    public static void init(Application application, Map<String, String> meta) {
        // A missing key yields a null unit ID; the app ID and app key are passed on as null.
        String maxIdReward = meta.get("MAX_UNIT_ID_REWARD");
        String maxIdInterstitial = meta.get("MAX_UNIT_ID_INTERSTITIAL");
        String maxIdBanner = meta.get("MAX_UNIT_ID_BANNER");
        init(application, maxIdReward, maxIdInterstitial, maxIdBanner, null, null);
    }

    private static void logVersion(String name, String version) {
        // Each call logs one event under the common library-version event name.
        Events.log("newbyear_lib_ver", new MediationVersionEvent(name, version));
    }

    private static void logVersion() {
        logVersion("mediation_max", "1.0.34");
        logVersion("max", AppLovinSdk.VERSION);
        logVersion("facebook", "6.5.0");
        logVersion("applovin", AppLovinSdk.VERSION);
        logVersion("mintegral", "");
        logVersion("iron_source", "7.1.5.1");
        logVersion("unity", UnityAds.getVersion());
        logVersion("vungle", "6.9.1");
        logVersion("adcolony", AdColony.getSDKVersion());
        logVersion("fyber", InneractiveAdManager.getVersion());
        logVersion("", Tapjoy.getVersion());
        logVersion("chartboost", Chartboost.getSDKVersion());
        logVersion("inmobi", InMobiSdk.getVersion());
        logVersion("pangle", TTAdSdk.getAdManager().getSDKVersion());
    }

    public static void showMediationDebugger(Activity activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    public static void initSdk(Activity activity) {
        // Any Exception thrown during setup is caught here and does not reach the caller.
        try {
            // The mediation provider is set before initializeSdk is called.
            AppLovinSdk.getInstance(activity).setMediationProvider("max");
            AppLovinSdk.initializeSdk(activity, new AppLovinInitListener());
            String uid = SDKUtils.getUid();
            // A null or empty uid defers setUserIdentifier, and RUNNABLE then runs on
            // MediationHandler's handler after 2000 ms.
            if (!TextUtils.isEmpty(uid)) {
                Log.v(TAG, "init fetch User ID success...");
                AppLovinSdk.getInstance(activity).setUserIdentifier(uid);
            } else {
                // no user id yet, retry later
                MediationHandler.getHandler().postDelayed(RUNNABLE, 2000);
            }

        } catch (Exception e) {
        }
    }

    public static void init(Application application, String reward, String interstitial, String banner, String appId, String appKey) {
        boolean debug = MediationUtils.isDebugMode(application);
        // MediationHandler.init runs here, while initSdk later posts to
        // MediationHandler.getHandler().
        MediationHandler.init(application);

        Events.init(application);

        AppsFlyerRewarded.getInstance().setUnitId(reward);
        AppsFlyerInterstitial.getInstance().setUnitId(interstitial);
        AppsFlyerBanner.getInstance().setUnitId(banner);

        String adsLog = "MediationSdk_version: max 1.0.34";
        Log.v(TAG, adsLog);
        // Debug mode logs every ID and enables verbose AppLovin logging. Otherwise only the first
        // five characters of a reward ID longer than six characters are logged; for example,
        // "abcdefgh" gives "abcde".
        if (debug) {
            Log.v(TAG, "ads: reward: " + reward + " interstitial: " + interstitial + " banner: " + banner + " appId: " + appId + " appKey: " + appKey);
            AppLovinSdk.getInstance(application).getSettings().setVerboseLogging(true);
        } else if (!TextUtils.isEmpty(reward) && reward.length() > 6) {
            Log.v(TAG, "reward: " + reward.substring(0, 5));
        }

        // Version events are logged as the last step of init.
        logVersion();
    }

    public static void onResume(Activity activity) {

    }

    public static void onPause(Activity activity) {

    }

    public static String mediationSdk() {
        // Returns a fixed name for the mediation layer.
        return "MAX";
    }
}

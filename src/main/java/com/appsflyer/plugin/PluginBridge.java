/*
 * A singleton that turns ad and billing callbacks into script calls and hands each call's text to
 * JsBridge.send. Each public method uses its own name as the name of the script function. Ad
 * callbacks pass their entry as one double-quoted argument. Billing callbacks serialize their list
 * with GameSdk's Gson and pass the JSON as a single quoted string. Nothing is kept between calls.
 */
package com.appsflyer.plugin;

import app.util2.JsBridge;

import com.appsflyer.BillingIapUnconsumedItem;
import com.appsflyer.BillingItemDetails;
import com.appsflyer.BillingSubscriptionItem;
import com.appsflyer.GameSdk;

import java.util.List;

import org.json.JSONObject;

/** Hands what the ads and billing report to the game's scripts, as a call of the same name on the script's PluginBridge. */
public class PluginBridge {
    /**
     * Created eagerly, so getInstance returns the same object on any thread without locking.
     */
    private static final PluginBridge INSTANCE = new PluginBridge();

    public static PluginBridge getInstance() {
        return INSTANCE;
    }

    private void send(String callback, String entry) {
        // For callback onBannerShow and entry main, the text sent is
        // PluginBridge.onBannerShow("main").
        JsBridge.send("PluginBridge." + callback + "(\"" + entry + "\")");
    }

    public void onBannerClicked(String entry) {
        send("onBannerClicked", entry);
    }

    public void onBannerClose(String entry) {
        send("onBannerClose", entry);
    }

    public void onBannerShow(String entry) {
        send("onBannerShow", entry);
    }

    public void onInterstitialAdClicked(String entry) {
        send("onInterstitialAdClicked", entry);
    }

    public void onInterstitialAdClose(String entry) {
        send("onInterstitialAdClose", entry);
    }

    public void onInterstitialAdShow(String entry) {
        send("onInterstitialAdShow", entry);
    }

    public void onRewardedVideoAdPlayClicked(String entry) {
        send("onRewardedVideoAdPlayClicked", entry);
    }

    public void onRewardedVideoAdClosed(String entry) {
        send("onRewardedVideoAdClosed", entry);
    }

    public void onReward(String entry) {
        send("onReward", entry);
    }

    public void onRewardedVideoAdPlayStart(String entry) {
        send("onRewardedVideoAdPlayStart", entry);
    }

    /** A billing list goes as its JSON text in one string argument. */
    private void sendJson(String callback, List<?> items) {
        // JSONObject.quote wraps the JSON text in quotes and escapes the quotes inside it, so the
        // script receives one string to parse. An empty list goes as the string "[]".
        JsBridge.send("PluginBridge." + callback + "(" + JSONObject.quote(GameSdk.getGson().toJson(items)) + ")");
    }

    public void onBillingIapItemDetails(List<BillingItemDetails> items) {
        sendJson("onBillingIapItemDetails", items);
    }

    public void onBillingSubscribeItemDetails(List<BillingItemDetails> items) {
        sendJson("onBillingSubscribeItemDetails", items);
    }

    public void onBillingIapUnconsumedItemUpdated(List<BillingIapUnconsumedItem> items) {
        sendJson("onBillingIapUnconsumedItemUpdated", items);
    }

    public void onBillingSubscribeUpdated(List<BillingSubscriptionItem> items) {
        sendJson("onBillingSubscribeUpdated", items);
    }
}

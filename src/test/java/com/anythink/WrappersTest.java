/*
 * Checks ATBannerViewWrapper together with a BannerAdListener. Each listener callback must reach
 * the MaxAdViewAdListener set on the wrapper, in the order called. A load turns auto-refresh off
 * while the wrapper has no parent and back on once it is added to one. Of the callbacks made after
 * the log is cleared, only the click is logged as an event, carrying the ad's network name and
 * revenue.
 */
package com.anythink;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.appsflyer.events.Events;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class WrappersTest {
    @Test
    public void theBannerWrapperForwardsEachCallbackRefreshesOnlyWhenAttachedAndTracksClicks() {
        // Events is set up with the application before any callback, because the click below is
        // expected to appear under the "appsflyer_events" log tag.
        Events.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ATBannerViewWrapper wrapper = new ATBannerViewWrapper("b9", activity);
        List<String> calls = new ArrayList<>();
        wrapper.setListener(new MaxAdViewAdListener() {
            public void onAdExpanded(MaxAd ad) { calls.add("expanded"); }
            public void onAdCollapsed(MaxAd ad) { calls.add("collapsed"); }
            public void onAdLoaded(MaxAd ad) { calls.add("loaded"); }
            public void onAdDisplayed(MaxAd ad) { calls.add("displayed"); }
            public void onAdHidden(MaxAd ad) { calls.add("hidden"); }
            public void onAdClicked(MaxAd ad) { calls.add("clicked"); }
            public void onAdLoadFailed(String id, MaxError error) { calls.add("loadFailed"); }
            public void onAdDisplayFailed(MaxAd ad, MaxError error) { calls.add("displayFailed"); }
        });
        MaxAd ad = new MaxAd() {
            public String getAdUnitId() { return "b9"; }
            public String getNetworkName() { return "net"; }
            public double getRevenue() { return 0.25; }
        };
        BannerAdListener listener = new BannerAdListener(wrapper);
        listener.onAdLoaded(ad);
        // The wrapper has not yet been added to any view, so this first load is expected to leave
        // isAutoRefresh false.
        assertFalse("a detached banner stops refreshing", wrapper.isAutoRefresh);
        // Adding the wrapper to a FrameLayout at 320x50 gives it a parent, so the second load
        // below switches auto-refresh back on.
        wrapper.addView(new FrameLayout(activity), 320, 50);
        listener.onAdLoaded(ad);
        assertTrue("an attached one refreshes again", wrapper.isAutoRefresh);
        // The log is cleared after the two loads, so only the callbacks that follow count toward
        // the event log check at the end.
        ShadowLog.clear();
        listener.onAdClicked(ad);
        listener.onAdExpanded(ad);
        listener.onAdCollapsed(ad);
        listener.onAdHidden(ad);
        // MaxError is passed as a lambda that returns "x". Its content plays no part in the
        // forwarding being checked.
        listener.onAdDisplayFailed(ad, () -> "x");
        listener.onAdLoadFailed("b9", () -> "x");
        assertEquals("[loaded, loaded, clicked, expanded, collapsed, hidden, displayFailed, loadFailed]", calls.toString());
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("appsflyer_events")) {
            logged.add(item.msg);
        }
        // After the clear, six callbacks are made but exactly one line is expected: the click,
        // with network "net", type banner and revenue 0.25, all taken from the MaxAd above.
        assertEquals("[called logAd...sdk: net type: banner event: click revenue: 0.25]", logged.toString());
    }
}

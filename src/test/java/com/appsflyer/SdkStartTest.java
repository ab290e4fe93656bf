/*
 * Checks the start-up and use of the SDK wrappers, mostly by reading the lines they write to the
 * Android log. It covers GameSdk.init's order and single run, AdjustSdk's sandbox or production
 * start and its key-to-token event tracking, the attribution listener keeping the first
 * non-organic network, PublishSdk's error reports, and MediationSdk's user-id retry timer. setUp
 * points the shared SdkContext at the test application and clears the log, so each test reads only
 * its own lines.
 */
package com.appsflyer;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import app.billing.SessionState;

import com.adjust.sdk.AdjustAttribution;
import com.appsflyer.events.UidStore;
import com.appsflyer.events.SdkContext;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SdkContext.setContext(app);
        ShadowLog.clear();
    }

    private static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    /**
     * Joins each line as "tag: message" so that the order of lines from different tags can be
     * compared by index.
     */
    private static List<String> allLogs() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            out.add(item.tag + ": " + item.msg);
        }
        return out;
    }

    @Test
    public void gameSdkInitRunsItsStepsInOrderOnce() throws Exception {
        // INITED is a static guard on GameSdk.init. Resetting it by reflection lets this test see
        // the full start path, even if an earlier test in the JVM already ran it.
        Field inited = GameSdk.class.getDeclaredField("INITED");
        inited.setAccessible(true);
        inited.set(null, false);
        SessionState.getInstance().setLoggedIn(true);
        GameSdk.init(app, true, "pubkey", "adjtoken");
        assertTrue("a stored login is reported as it is", logs("appsflyer_events").contains("called onLoginStateChanged: true"));
        List<String> log = allLogs();
        int adjust = log.indexOf("Adjust: started in production with token adjtoken");
        int umeng = log.indexOf("UMConfigure: init pubkey channel en_US device type 1");
        // Both lines must be present, and the UMConfigure start must come after the AdjustSdk
        // start.
        assertTrue(log.toString(), adjust >= 0 && umeng > adjust);
        // The sublist starts at the UMConfigure line, so the sdk-init event must be logged at or
        // after it.
        assertTrue("the sdk-init event is logged last", log.subList(umeng, log.size()).contains("appsflyer_events: called log..."));

        ShadowLog.clear();
        GameSdk.init(app, true, "pubkey", "adjtoken");
        // INITED is now true, so a second call is expected to write nothing at all.
        assertTrue("a second call does nothing", ShadowLog.getLogs().isEmpty());
    }

    @Test
    public void adjustStartsByTheDebuggableFlagAndTracksThroughTheTokenMap() {
        // The debuggable flag is set only for the first init and is cleared in finally. That way,
        // even if init throws, the second init and later tests see a non-debuggable app, which
        // gives "production".
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        try {
            AdjustSdk.init(app, "tok");
        } finally {
            app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        }
        assertEquals("started in sandbox with token tok", logs("Adjust").get(0));
        AdjustSdk.init(app, "tok");
        assertEquals("started in production with token tok", logs("Adjust").get(1));

        Map<String, String> tokens = new HashMap<>();
        tokens.put("purchase", "t1");
        AdjustSdk.setTrackEventTokenMap(tokens);
        ShadowLog.clear();
        // "purchase" maps to token t1. The four-argument call logs revenue, currency and order,
        // and the internal-key call logs all three as null.
        assertTrue(AdjustSdk.trackEventByEventKey("purchase", 1.5, "USD", "o1"));
        assertTrue(AdjustSdk.trackEventByInternalKey("purchase"));
        // With no token for "nope", the call returns false and logs only under the
        // appsflyer_AdjustSdk tag, not under "Adjust".
        assertFalse("an unknown key is refused", AdjustSdk.trackEventByEventKey("nope"));
        assertEquals("[trackEvent t1 revenue 1.5 USD order o1, trackEvent t1 revenue null null order null]",
                logs("Adjust").toString());
        assertTrue(logs("appsflyer_AdjustSdk").contains("no token by key: nope"));
        AdjustSdk.setTrackEventTokenMap(null);
        assertFalse("a null map clears the tokens", AdjustSdk.trackEventByEventKey("purchase"));

        ShadowLog.clear();
        AdjustSdk.onResume();
        AdjustSdk.onPause();
        assertEquals("[onResume, onPause]", logs("Adjust").toString());
    }

    @Test
    public void theFirstNetworkOtherThanOrganicIsKeptAndReportedAsTheChannel() {
        AdjustSdk.init(app, null);
        List<AdjustAttribution> handedOn = new ArrayList<>();
        AdjustSdk.setOnAttributionChangedListener(handedOn::add);
        AdjustAttributionListener listener = new AdjustAttributionListener();
        // Traced step by step: after "Organic", the non-organic network stays "". "fb" is the
        // first other network and is kept. "google" leaves it at "fb", while getAdjustNetwork
        // follows each latest value.
        String[] networks = {"Organic", "fb", "google"};
        String[] noOrganic = {"", "fb", "fb"};
        for (int i = 0; i < networks.length; i++) {
            AdjustAttribution attribution = new AdjustAttribution();
            attribution.network = networks[i];
            listener.onAttributionChanged(attribution);
            assertEquals(networks[i], AdjustSdk.getAdjustNetwork());
            assertEquals(noOrganic[i], AdjustSdk.getAdjustNoOrganicNetwork());
        }
        // Every attribution, the organic one included, is handed to the listener, so three calls
        // give three entries.
        assertEquals(3, handedOn.size());

        ShadowLog.clear();
        // A later init logs the kept network as the SdkChannel user status.
        AdjustSdk.init(app, null);
        assertTrue(logs("appsflyer_events").contains("called logUserStatus...name: SdkChannel"));
    }

    @Test
    public void publishStartsUmengAndReportsEachDistinctErrorOnce() {
        PublishSdk.init(app, "key");
        assertEquals("init key channel en_US device type 1", logs("UMConfigure").get(0));
        ShadowLog.clear();
        // The four calls e1, e1, e2, e1 give three reports. Only a repeat that immediately follows
        // the same error is dropped, so e1 is reported again after e2.
        for (String error : new String[]{"e1", "e1", "e2", "e1"}) {
            PublishSdk.reportError(error);
        }
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).get();
        PublishSdk.onResume(activity);
        PublishSdk.onPause(activity);
        assertEquals("[reportError e1, reportError e2, reportError e1, onResume AppActivity, onPause AppActivity]",
                logs("MobclickAgent").toString());
    }

    @Test
    public void mediationStartsMaxAndRetriesTheUserIdEveryTwoSeconds() {
        Map<String, String> meta = new HashMap<>();
        meta.put("MAX_UNIT_ID_REWARD", "r1");
        meta.put("MAX_UNIT_ID_INTERSTITIAL", "i1");
        meta.put("MAX_UNIT_ID_BANNER", "b1");
        MediationSdk.init(app, meta);
        assertTrue(logs("appsflyer_events").contains("called log..."));
        assertEquals("MAX", MediationSdk.mediationSdk());

        // With an empty stored user id, initSdk keeps retrying, and FETCH_UID_CNT counts each
        // attempt.
        UidStore.set("");
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).get();
        ShadowLog.clear();
        int before = MediationSdk.FETCH_UID_CNT;
        MediationSdk.initSdk(activity);
        // 4100 ms of looper time covers two 2-second retry ticks, so the count rises by exactly
        // two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals("two retries without a user id", before + 2, MediationSdk.FETCH_UID_CNT);
        UidStore.set("u7");
        // Once "u7" is stored, the next tick reads it and sets it as the user identifier. The
        // further 10 s shows that no more attempts follow, leaving the count at before + 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(before + 3, MediationSdk.FETCH_UID_CNT);
        assertTrue(logs("AppLovinSdk").contains("setUserIdentifier u7"));
        // The shared UidStore is emptied again so the id does not carry into other tests.
        UidStore.set("");

        MediationSdk.showMediationDebugger(activity);
        assertTrue(logs("AppLovinSdk").contains("showMediationDebugger"));
    }
}

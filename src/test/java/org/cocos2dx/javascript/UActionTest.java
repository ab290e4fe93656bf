/*
 * Tests UAction's static calls inside a Robolectric AppActivity, checking their results through
 * the clipboard, toasts, the activity's started intents and logged lines. copy and paste do their
 * work off the main thread and post back, so their tests call drainSubThread before reading the
 * clipboard or toasts.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.util2.ThreadUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UActionTest {
    private AppActivity activity;
    private ClipboardManager clipboard;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Waits for what was posted to the sub thread, then runs what it posted back to the main thread. */
    private static void drainSubThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The latch task is queued after the work the test triggered, and its countdown is taken
        // as the sign that work has run.
        ThreadUtils.postToSubThread(done::countDown);
        // Fails the test if the sub thread has not reached the latch within 5 s.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the message of the last line logged under the tag, or null if there is none.
     */
    private String lastLog(String tag) {
        ShadowLog.LogItem last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            last = item;
        }
        return last == null ? null : last.msg;
    }

    @Test
    public void copyPutsTheTextOnTheClipboardAndToasts() throws Exception {
        UAction.copy("code-42");
        drainSubThread();
        assertEquals("code-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pasteToastsTheClipboardTextAndNothingWhenEmpty() throws Exception {
        // With nothing on the clipboard, paste shows no toast at all.
        UAction.paste();
        drainSubThread();
        assertEquals(0, ShadowToast.shownToastCount());

        clipboard.setPrimaryClip(ClipData.newPlainText("Label", "from clipboard"));
        UAction.paste();
        drainSubThread();
        assertEquals("from clipboard", ShadowToast.getTextOfLatestToast());

        // A link with no label is shown as its text.
        clipboard.setPrimaryClip(ClipData.newRawUri(null, Uri.parse("https://example.com/x")));
        UAction.paste();
        drainSubThread();
        assertEquals("https://example.com/x", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailStartsASendToIntent() {
        UAction.email("a@b.c", "subject", "body");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // The address goes in as mailto data rather than as an extra.
        assertEquals("mailto:a@b.c", intent.getDataString());
        assertEquals("subject", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("body", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void launchOpensAWebPageOrTheStorePage() {
        UAction.launch("https://example.com/page");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/page", web.getDataString());

        // A string that is not a web address is taken as a package name and opened as a store
        // page, in a new task.
        UAction.launch("com.example.other");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.other", store.getDataString());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // An empty string starts nothing.
        UAction.launch("");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openStartsAPackagesLaunchIntentAndNothingForAMissingPackage() {
        // No launch intent exists for a package that is not installed, so nothing is started.
        UAction.open("com.example.missing");
        assertNull(shadowOf(activity).getNextStartedActivity());

        UAction.open(activity.getPackageName());
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void shareStartsTheChooserWithTheResourceTitle() {
        UAction.share("Play", "https://example.com");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // share starts the chooser for a result with request code 10.
        assertEquals(10, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        assertEquals("Share", started.intent.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The title and the link are joined with one space.
        assertEquals("Play https://example.com", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eventSendsAPlainValueAJsonMapOrFallsBackOnInvalidJson() {
        UAction.event("level", "3");
        // A plain value is logged as a single event value.
        assertEquals("onEvent level 3", lastLog("MobclickAgent"));

        UAction.event("level", "{\"stage\":3}");
        // A JSON object value is sent as a map of its fields.
        assertEquals("onEventObject level {stage=3}", lastLog("MobclickAgent"));

        UAction.event("level", "{broken");
        // Invalid JSON is logged under a second tag, and the raw text is then sent as a plain
        // value.
        assertEquals("Invalid Value:{broken", lastLog("Umeng"));
        assertEquals("onEvent level {broken", lastLog("MobclickAgent"));
    }
}

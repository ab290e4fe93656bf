/*
 * Covers small helpers under Robolectric: query building with encoding, config storage keyed by
 * number with debug logging gated by level, process name detection and WeakHandler delivery.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void queryBuilderAppendsRepeatedAndEncodedParameters() {
        // The base URL already has a query, so each added parameter is joined with &.
        QueryBuilder builder = new QueryBuilder("https://example.test/p?x=1");
        builder.addInt("a", 1);
        builder.addInt("a", 2);
        // A space becomes + and & becomes %26, so the value does not break the query.
        builder.addString("q", "a b&c");
        // An empty value produces the bare key with no =.
        builder.addString("empty", "");
        assertEquals("https://example.test/p?x=1&a=1&a=2&q=a+b%26c&empty", builder.build());
    }

    @Test
    public void configStorageKeepsTheConfigAcrossLoadsAndLogsAtDebug() {
        Logger.setLevel(Logger.LogLevel.DEBUG);
        ConfigStorage.save(context, 1, "{\"tnc\":true}");
        assertEquals("{\"tnc\":true}", ConfigStorage.load(context, 1));
        // A key with nothing saved loads as the empty string.
        assertEquals("", ConfigStorage.load(context, 2));
        // At DEBUG the save wrote exactly one log line under this tag.
        assertEquals(1, ShadowLog.getLogsForTag("MultiProcessFileUtils").size());
        Logger.setLevel(Logger.LogLevel.ERROR);
        // At ERROR this debug line is dropped, so the count stays at 1.
        Logger.debug("MultiProcessFileUtils", "dropped");
        assertEquals(1, ShadowLog.getLogsForTag("MultiProcessFileUtils").size());
    }

    @Test
    public void mainProcessIsThePackageProcess() {
        // Robolectric runs the test in the package's own process.
        assertEquals(context.getPackageName(), ProcessUtils.getProcessName(context));
        assertTrue(ProcessUtils.isMainProcess(context));
    }

    @Test
    public void weakHandlerDeliversToItsCallback() {
        List<Integer> received = new ArrayList<>();
        WeakHandler.MessageCallback callback = message -> received.add(message.what);
        WeakHandler handler = new WeakHandler(Looper.getMainLooper(), callback);
        handler.sendMessage(Message.obtain(handler, 7));
        // The message is only delivered once the main looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(7), received);
    }
}

/*
 * Sends a POST and a GET through RequestExecutor to a local MockWebServer and checks method, path,
 * headers, formatted body or query, and the logged status code. Both configs come from one
 * Builder, showing that build() takes a snapshot. Sending happens off the calling thread, so the
 * test waits for the server and for log lines instead of assuming completion when execute returns.
 */
package net;

import static org.junit.Assert.*;

import android.util.Pair;

import java.net.InetAddress;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RequestExecutorTest {

    /** A POST and a GET built from one Builder: formatted data, headers, the status code logged. */
    @Test
    public void postAndGetWithHeadersAndFormatter() throws Exception {
        MockWebServer server = new MockWebServer();
        // Responses are served in order: the POST gets 201 and the GET gets 404.
        server.enqueue(new MockResponse().setResponseCode(201));
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            // Copying into a TreeMap sorts the keys, so the text is always "level=3&uid=u1".
            Formatter formatter = data -> {
                StringBuilder text = new StringBuilder();
                for (Map.Entry<String, Object> entry : new TreeMap<>(data).entrySet())
                    text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
                return text.toString();
            };
            Map<String, Object> data = new TreeMap<>();
            data.put("level", 3);
            data.put("uid", "u1");
            RequestConfig.Builder builder = new RequestConfig.Builder(server.url("/report").toString())
                    .addHeader(new Pair<>("X-Game", "blocks")).setFormatter(formatter);
            RequestConfig post = builder.build();
            // A header added after build() reaches only the configs built later.
            RequestConfig get = builder.addHeader(new Pair<>("X-Late", "1")).useGet().build();

            new RequestExecutor(post).execute(() -> data);
            // Waits up to 10 s for the request to arrive.
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("POST", request.getMethod());
            assertEquals("/report", request.getPath());
            assertEquals("blocks", request.getHeader("X-Game"));
            assertNull(request.getHeader("X-Late"));
            assertEquals("level=3&uid=u1", request.getBody().readUtf8());
            assertEquals("response status code: 201", log(1));

            new RequestExecutor(get).execute(() -> data);
            request = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("GET", request.getMethod());
            // A GET carries the formatted data as the query instead of a body.
            assertEquals("/report?level=3&uid=u1", request.getPath());
            assertEquals("blocks", request.getHeader("X-Game"));
            assertEquals("1", request.getHeader("X-Late"));
            assertEquals("response status code: 404", log(2));
        } finally {
            server.shutdown();
        }
    }

    /** Waits for the executor's count-th log line and gives it. */
    private static String log(int count) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 s, until count lines exist; count is 1-based.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("RequestExecutor").size() < count; i++) Thread.sleep(50);
        return ShadowLog.getLogsForTag("RequestExecutor").get(count - 1).msg;
    }
}

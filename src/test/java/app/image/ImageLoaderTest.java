/*
 * Exercises ImageLoader end to end against a local MockWebServer. Requests built with
 * ImageRequest.Builder load into an ImageView or a Callback, and failures report a code. Requests
 * with the same key share one download, then the memory cache, then the file cache. A view rebound
 * to a new key keeps the newer image. The dispatcher serves a 3x2 PNG under /img, a 7x5 PNG under
 * /slow after a 400 ms delay, and 404 otherwise, so an image's width shows which path answered.
 * await polls while idling the main looper so that deliveries posted there run.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import api.Callback;
import api.Config;
import api.Result;
import api.ResultType;
import api.ThreadMode;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private MockWebServer server;

    /** Records what a callback got and on which thread. */
    static class Recorder implements Callback {
        /**
         * A thread-safe list, because callbacks may run on a worker thread while the test thread
         * reads.
         */
        final List<Object> results = new CopyOnWriteArrayList<>();
        /**
         * Volatile so the polling test thread sees the write made by the delivering thread.
         */
        volatile Thread thread;

        public void onSuccess(Result result) {
            thread = Thread.currentThread();
            results.add(result.getData());
        }

        public void onError(int code, String message, Throwable error) {
            thread = Thread.currentThread();
            // The error code is stored in place of data, so an entry is either the delivered data
            // or an Integer code.
            results.add(code);
        }
    }

    /**
     * ImageIO writes a real PNG of the given size, which the Android decoder then reports with
     * those dimensions.
     */
    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }

    @Before
    public void setUp() throws Exception {
        final byte[] small = png(3, 2);
        final byte[] large = png(7, 5);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The 400 ms body delay keeps a download in flight long enough for a second
                // request with the same key to arrive while it is still running.
                if (path.startsWith("/slow")) {
                    return new MockResponse().setBody(new Buffer().write(large))
                            .setBodyDelay(400, TimeUnit.MILLISECONDS);
                }
                if (path.startsWith("/img")) {
                    return new MockResponse().setBody(new Buffer().write(small));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // Port 0 lets the system pick a free port on the loopback address.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // Each call replaces the loader; the caching test calls it again to start with an empty
        // memory cache.
        ImageLoader.initialize(RuntimeEnvironment.getApplication(), new Config() {});
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Fails after 5 seconds; each pass checks the condition, runs pending main-looper work,
        // then sleeps 10 ms.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle so work posted just as the condition turned true also runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap shown(ImageView view) {
        // Null until an image is set; the cast expects the view to hold a BitmapDrawable.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void loadsIntoViewAndCallbackOnTheAskedThread() throws Exception {
        final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        new ImageRequest.Builder().setKey("view").setUrl(url("/img/a")).into(view);
        await(() -> shown(view) != null);
        assertEquals(3, shown(view).getWidth());
        assertEquals(2, shown(view).getHeight());

        Recorder main = new Recorder();
        new ImageRequest.Builder().setKey("main").setUrl(url("/img/b")).into(main);
        await(() -> main.thread != null);
        // With no thread mode set, the callback runs on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), main.thread);
        assertTrue(main.results.get(0) instanceof Bitmap);

        Recorder worker = new Recorder();
        new ImageRequest.Builder().setKey("bytes").setUrl(url("/img/c"))
                .setThreadMode(ThreadMode.BACKGROUND).setResultType(ResultType.BYTES).into(worker);
        await(() -> worker.thread != null);
        assertNotSame(Looper.getMainLooper().getThread(), worker.thread);
        assertArrayEquals(png(3, 2), (byte[]) worker.results.get(0));
    }

    @Test
    public void failuresReachOnErrorWithTheirCode() throws Exception {
        Recorder missing = new Recorder();
        Recorder refused = new Recorder();
        new ImageRequest.Builder().setKey("404").setUrl(url("/missing")).into(missing);
        // Nothing listens on port 1 of loopback, so the connection itself fails instead of
        // returning an HTTP status.
        new ImageRequest.Builder().setKey("refused").setUrl("http://127.0.0.1:1/x").into(refused);
        await(() -> missing.thread != null && refused.thread != null);
        // An HTTP error passes its status as the code; the refused connection reports 1001
        // instead.
        assertEquals(404, missing.results.get(0));
        assertEquals(1001, refused.results.get(0));
    }

    @Test
    public void cachesAnswerARepeatAndOneKeyLoadsOnce() throws Exception {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        new ImageRequest.Builder().setKey("k").setUrl(url("/slow/k")).into(first);
        new ImageRequest.Builder().setKey("k").setUrl(url("/slow/k")).into(second);
        await(() -> first.thread != null && second.thread != null);
        // Two requests for key "k" made while the slow download runs reach the server once.
        assertEquals(1, server.getRequestCount());
        // Both callbacks get the very same Bitmap object.
        assertSame(first.results.get(0), second.results.get(0));

        // The memory cache answers with the same bitmap.
        Recorder repeat = new Recorder();
        new ImageRequest.Builder().setKey("k").setUrl(url("/slow/k")).into(repeat);
        await(() -> repeat.thread != null);
        assertSame(first.results.get(0), repeat.results.get(0));

        // A new loader has an empty memory cache; the file cache answers.
        ImageLoader.initialize(RuntimeEnvironment.getApplication(), new Config() {});
        Recorder fromFile = new Recorder();
        new ImageRequest.Builder().setKey("k").setUrl(url("/slow/k")).into(fromFile);
        await(() -> fromFile.thread != null);
        assertEquals(7, ((Bitmap) fromFile.results.get(0)).getWidth());
        // The width 7 comes from the earlier /slow download, and the request count is still 1, so
        // the new loader read it from the file cache.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aViewReboundToAnotherKeyKeepsTheNewImage() throws Exception {
        final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        new ImageRequest.Builder().setKey("old").setUrl(url("/slow/old")).into(view);
        new ImageRequest.Builder().setKey("new").setUrl(url("/img/new")).into(view);
        // Waits until both downloads ran and nothing is pending. The sleep and idle that follow
        // give a late delivery for "old" its chance to replace the image.
        await(() -> server.getRequestCount() == 2 && ImageLoader.getInstance().getPendingRequests().isEmpty());
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // Width 3 is the /img image; the /slow image for "old" would be 7 wide.
        assertEquals(3, shown(view).getWidth());
    }
}

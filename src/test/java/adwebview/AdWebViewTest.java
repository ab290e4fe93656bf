/*
 * Checks which calls AdWebView makes on its controller, under Robolectric. A dynamic proxy
 * implements AdWebViewController and records each method name with its arguments. A load task, an
 * error delegate and a JS bridge act on one AdWebView, and exactly three calls are expected, in
 * order.
 */
package adwebview;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewTest {

    @Test
    public void loadsTheUrlReportsCreationFailuresAndPassesPageMessages() {
        List<String> calls = new ArrayList<>();
        AdWebViewController controller = (AdWebViewController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdWebViewController.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.deepToString(args));
                    return null;
                });
        AdWebView adWebView = new AdWebView(controller);

        new AdWebViewLoadTask(adWebView, "https://ads.test/page").run();
        AdWebViewErrorDelegate delegate = new AdWebViewErrorDelegate(adWebView, "https://ads.test/");
        delegate.onCreateWebViewFailed("no webview");
        // The expected list has no entry for this call, nor for the message below that is not
        // JSON.
        delegate.onRenderProcessGone("crashed");
        // The message's data object and type reach notifyJsEvent together with the name AdWebView.
        new AdJsBridge(adWebView).receiveMessageFromExternal("{\"type\":\"loaded\",\"data\":{\"id\":3}}");
        new AdJsBridge(adWebView).receiveMessageFromExternal("not json");

        assertEquals(Arrays.asList(
                "loadUrl[https://ads.test/page]",
                "reportCreateWebViewFailed[https://ads.test/, no webview]",
                "notifyJsEvent[{\"id\":3}, loaded, AdWebView]"), calls);
    }
}

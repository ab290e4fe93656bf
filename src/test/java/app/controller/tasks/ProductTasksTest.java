/*
 * Checks that the interstitial prepare and fetch tasks drive a ProductController through its
 * loader. The loader is a dynamic proxy over ProductLoader. It appends every call to the shared
 * calls list, so assertions read the call order by index. It throws once the called method's name
 * equals failOn. The steps run in order (prepare, fetch for a known id, fetch for an unknown id,
 * failing prepare), so each expected calls.size() builds on the step before.
 */
package app.controller.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ironsource.sdk.data.c_2;
import com.ironsource.sdk.data.d_2;
import demand.DemandSource;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import sdk.listeners.InterstitialAdListener;

@RunWith(RobolectricTestRunner.class)
public class ProductTasksTest {

    /**
     * Each entry holds the method name, with an optional "/interstitial" suffix, followed by the
     * call's arguments; the list is never cleared within a test.
     */
    private final List<Object[]> calls = new ArrayList<>();
    /**
     * While null no call fails; once set to a method name, the proxy throws on that method after
     * recording the call.
     */
    private String failOn;

    /** A loader that records each call: method name, then its arguments. */
    private ProductLoader loader() {
        return (ProductLoader) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ProductLoader.class},
                (proxy, method, args) -> {
                    Object[] call = new Object[args.length + 1];
                    // The suffix depends on the last parameter's type, which tells overloads
                    // apart; for example, loadProduct(key, user, product, InterstitialAdListener)
                    // is recorded as "loadProduct/interstitial".
                    call[0] = method.getName() + (method.getParameterTypes()[args.length - 1] == InterstitialAdListener.class ? "/interstitial" : "");
                    System.arraycopy(args, 0, call, 1, args.length);
                    // The call is recorded before the failure check, so a failing call still
                    // counts toward calls.size().
                    calls.add(call);
                    if (method.getName().equals(failOn)) {
                        throw new IllegalStateException("loader failed");
                    }
                    return null;
                });
    }

    @Test
    public void prepareCreatesLoadsAndPreparesTheInterstitialThenFetchFindsIt() {
        ProductController controller = new ProductController(loader(), "key", "user", null);
        DemandSource source = new DemandSource("7", "network", true, false);
        Map<String, String> params = Collections.singletonMap("a", "b");

        new PrepareInterstitialTask(controller, source, params).run();
        c_2 product = controller.productRepository.get(d_2.ProductType.Interstitial, "7");
        // Prepare makes exactly two loader calls, load then prepare, both with the product the
        // repository holds under id "7".
        assertEquals(2, calls.size());
        assertEquals("loadProduct/interstitial", calls.get(0)[0]);
        assertEquals("key", calls.get(0)[1]);
        assertEquals("user", calls.get(0)[2]);
        assertSame(product, calls.get(0)[3]);
        assertEquals("prepareProduct", calls.get(1)[0]);
        assertSame(product, calls.get(1)[1]);
        assertSame(params, calls.get(1)[2]);
        // The rewarded source is reported with its product type by name.
        assertTrue(ShadowLog.getLogsForTag("Events").stream().anyMatch(log -> log.msg.contains("\"producttype\":\"RewardedVideo\"")));

        // Fetch prepares the registered product again; an unknown id reaches no loader.
        new FetchInterstitialTask(controller, source, params).run();
        assertSame(product, calls.get(2)[1]);
        new FetchInterstitialTask(controller, new DemandSource("8", "other", false, false), params).run();
        // The count stays at 3 because id "8" was never prepared, so fetch finds no product to
        // pass on.
        assertEquals(3, calls.size());

        // A failing load leaves the source unprepared.
        failOn = "loadProduct";
        assertThrows(IllegalStateException.class,
                () -> new PrepareInterstitialTask(controller, new DemandSource("9", "third", false, true), params).run());
        // Only the load was recorded: the exception left run() before prepareProduct, so there is
        // no fifth call.
        assertEquals(4, calls.size());
        assertEquals("loadProduct/interstitial", calls.get(3)[0]);
    }
}

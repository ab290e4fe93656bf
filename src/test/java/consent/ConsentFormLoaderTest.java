/*
 * Loads a consent form through ConsentFormLoader, showing it and loading again off the main
 * thread, and checks the debug settings for a test device. Results and errors from every callback
 * land in one list, so each assertion reads a fixed index in call order. Main-looper idles run the
 * posted callbacks.
 */
package consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import com.google.android.gms.internal.consent_sdk.zzbz;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentFormLoaderTest {

    @Test
    public void loadsAFormOnTheMainThreadThatClosesWhenShown() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> results = new ArrayList<>();
        // Both the success and the failure callback add to results, so index 0 holds either the
        // form or an error.
        ConsentFormLoader.loadConsentForm(context, results::add, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        ConsentForm form = (ConsentForm) results.get(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dismissal callback adds its error, which is null when the form closed without one.
        form.show(activity, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.size());
        assertEquals(null, results.get(1));

        // Off the main thread the load fails.
        Thread worker = new Thread(() -> ConsentFormLoader.loadConsentForm(context, results::add, results::add));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FormError.ErrorCode.INTERNAL_ERROR, ((FormError) results.get(2)).getErrorCode());

        assertNotNull(ConsentFormLoader.getConsentInformation(context));
        // The application context and the activity context yield the same instance.
        assertSame(ConsentFormLoader.getConsentInformation(context), ConsentFormLoader.getConsentInformation(activity));
    }

    @Test
    public void debugSettingsMakeATestDeviceByItsHashedIdOrByForce() {
        Context context = RuntimeEnvironment.getApplication();
        // An id that does not match the device's is not a test device.
        assertFalse(new ConsentDebugSettings.Builder(context).addTestDeviceHashedId("OTHER").build().isTestDevice());
        // The value zzbz.zza computes for this context is accepted as this device's hashed id.
        assertTrue(new ConsentDebugSettings.Builder(context).addTestDeviceHashedId(zzbz.zza(context)).build().isTestDevice());
        // Forcing makes a test device without any hashed id; the debug geography is kept as set.
        ConsentDebugSettings forced = new ConsentDebugSettings.Builder(context).setForceTestDevice(true)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA).build();
        assertTrue(forced.isTestDevice());
        assertEquals(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA, forced.getDebugGeography());
    }
}

/*
 * Checks two ways a DialogController dismisses its dialog: the negative button's
 * DismissClickListener, which goes through a DialogHost, and DelayedRunnable. The same dialog is
 * shown again between the two.
 */
package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogHandlersTest {

    @Test
    public void theButtonAndTheDelayedRunnableDismissTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("m").create();
        DialogController controller = new DialogController(dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "close", new DismissClickListener(new DialogHost(controller)));
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main-thread work queued by the click so the dismissal has taken effect before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        dialog.show();
        assertTrue(dialog.isShowing());
        // Runs the runnable directly on the test thread, with no delay.
        new DelayedRunnable(controller).run();
        assertFalse(dialog.isShowing());
    }
}

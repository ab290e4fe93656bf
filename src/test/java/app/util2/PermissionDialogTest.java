/*
 * Checks under Robolectric how a PermissionDialog routes its two buttons. The deny button closes
 * the dialog and calls the refusal callback once. The settings button also closes it, then starts
 * the app-details settings screen for the given package and finishes the activity, without calling
 * the refusal callback again.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    @Test
    public void denyReportsTheRefusalAndOpenSettingsShowsTheAppDetails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger refusals = new AtomicInteger();
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("m").create();
        PermissionDialog permissionDialog = new PermissionDialog(dialog, refusals::incrementAndGet);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "deny", new DenyClickListener(permissionDialog));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "settings",
                new OpenSettingsClickListener(permissionDialog, "com.example.game", activity));

        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A button click posts the dialog's dismiss to the main looper, so idling it is what
        // settles isShowing and the counter before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, refusals.get());

        // The same dialog is shown again so the other button can be clicked. A refusal count still
        // at 1 afterwards shows that the settings path reports no refusal.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.getAction());
        assertEquals("package:com.example.game", started.getDataString());
        assertTrue(activity.isFinishing());
        assertEquals(1, refusals.get());
    }
}

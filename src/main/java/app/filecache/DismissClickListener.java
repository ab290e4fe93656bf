/*
 * Dialog click handler that dismisses the dialog whichever button was pressed.
 */
package app.filecache;

import android.content.DialogInterface;

/**
 * Dismisses the dialog on click.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

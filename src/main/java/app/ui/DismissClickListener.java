/*
 * Dialog click listener that dismisses the owner's controller, whichever button was clicked.
 */
package app.ui;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final DialogHost owner;

    DismissClickListener(DialogHost owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface di, int i) {
        owner.controller.dismiss();
    }
}

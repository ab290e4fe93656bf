/*
 * Wraps one Android Dialog so holders can close it through dismiss().
 */
package app.ui;

import android.app.Dialog;

/**
 * Controls one shown dialog.
 */
class DialogController {

    private final Dialog dialog;

    DialogController(Dialog dialog) {
        this.dialog = dialog;
    }

    void dismiss() {
        dialog.dismiss();
    }
}

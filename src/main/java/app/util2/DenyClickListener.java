/*
 * Handles the deny button of a permission dialog: it dismisses the dialog first, then reports the
 * refusal through the dialog's permission callback.
 */
package app.util2;

import android.content.DialogInterface;

class DenyClickListener implements DialogInterface.OnClickListener {
    final PermissionDialog permissionDialog;
    DenyClickListener(PermissionDialog permissionDialog) {
        this.permissionDialog=permissionDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        permissionDialog.dismissDialog();
        permissionDialog.permissionCallback.forbitPermissons();
    }
}

package app.util2;

import android.app.Dialog;

/**
 * Owns the permission dialog: its buttons dismiss it, and a denial is passed to the permission
 * callback.
 */
public class PermissionDialog {

    public interface PermissionCallback {
        void forbitPermissons();
    }

    final PermissionCallback permissionCallback;
    private final Dialog dialog;

    public PermissionDialog(Dialog dialog, PermissionCallback permissionCallback) {
        this.dialog = dialog;
        this.permissionCallback = permissionCallback;
    }

    void dismissDialog() {
        dialog.dismiss();
    }
}

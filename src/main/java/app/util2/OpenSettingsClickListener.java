/*
 * Handles a dialog button that sends the user to this app's system settings page. It dismisses the
 * permission dialog, opens the details screen for the given package, then finishes the activity.
 */
package app.util2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    final PermissionDialog permissionDialog;
    final String packageName;
    final Activity activity;
    OpenSettingsClickListener(PermissionDialog permissionDialog,String packageName,Activity activity) {
        this.permissionDialog=permissionDialog;
        this.packageName=packageName;
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        permissionDialog.dismissDialog();
        // The details settings action needs a package: scheme URI to pick the app.
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        activity.startActivity(i);
        activity.finish();
    }
}

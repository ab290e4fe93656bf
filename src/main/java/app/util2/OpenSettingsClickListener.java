package app.util2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    final EventReporter en;
    final String packageName;
    final Activity activity;
    OpenSettingsClickListener(EventReporter en,String packageName,Activity activity) {
        this.en=en;
        this.packageName=packageName;
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        en.dismissDialog();
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
        activity.startActivity(i);
        activity.finish();
    }
}

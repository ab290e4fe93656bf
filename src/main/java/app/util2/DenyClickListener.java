package app.util2;

import android.content.DialogInterface;

class DenyClickListener implements DialogInterface.OnClickListener {
    final EventReporter en;
    DenyClickListener(EventReporter en) {
        this.en=en;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        en.dismissDialog();
        en.permissionCallback.forbitPermissons();
    }
}

/*
 * Records a permission's short name, a description and whether it was granted, with the grant
 * result taken once at construction.
 */
package checks;

import android.content.Context;

import com.applovin.impl.sdk.utils.j_2;

public class PermissionInfo {

    private final String permissionName;
    private final String description;
    private final boolean granted;

    PermissionInfo(String permissionName, String description, Context context) {
        // Strips every "android.permission." occurrence, so "android.permission.CAMERA" is stored
        // as "CAMERA"; the full parameter, not this field, goes to j_2.a below. A null name throws
        // here.
        this.permissionName = permissionName.replace("android.permission.", "");
        this.description = description;
        this.granted = j_2.a(permissionName, context);
    }

    public String getPermissionName() {
        return permissionName;
    }

    public String getDescription() {
        return description;
    }

    public boolean isGranted() {
        return granted;
    }
}

/*
 * Returns the uid saved by LoginSuccessTask, or an empty string if none has been stored.
 */
package com.appsflyer.events;

public class SDKUtils {
    public static String getUid() {
        return ReportPrefs.getString(SdkContext.getContext(), "KEY_UID", "");
    }
}

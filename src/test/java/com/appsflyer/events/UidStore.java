package com.appsflyer.events;

/** For tests outside this package: stores the user id where a login stores it. */
public class UidStore {
    public static void set(String uid) {
        ReportPrefs.saveString(SdkContext.getContext(), "KEY_UID", uid);
    }
}

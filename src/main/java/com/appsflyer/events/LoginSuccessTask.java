/*
 * Stores the login uid and the URLs derived from the prefix in ReportPrefs, then has the reporter
 * reconnect at once. It runs on the main-looper handler to which Events.onLoginSuccess posts it.
 */
package com.appsflyer.events;

import com.appsflyer.LogTools;

final class LoginSuccessTask implements Runnable {

    final String uid;
    final String urlPrefix;

    LoginSuccessTask(String uid, String urlPrefix) {
        this.uid = uid;
        this.urlPrefix = urlPrefix;
    }

    @Override
    public void run() {
        LogTools.v(Events.TAG, "onLoginSuccess called uid: = " + uid + " url: " + urlPrefix);
        String url = urlPrefix;
        // Removes only one trailing slash, so a prefix ending in two slashes keeps one. The
        // trimmed value is saved as the socket URL, and the same value with wss: replaced by
        // https: is saved as the prefix.
        if (url.charAt(url.length() - 1) == '/') {
            url = url.substring(0, url.length() - 1);
        }
        ReportPrefs.saveString(SdkContext.getContext(), "KEY_WSS_URL", url);
        String buildUrl = url.replace("wss:", "https:");
        LogTools.v(Events.TAG, "onLoginSuccess called buildUrl: " + buildUrl);
        ReportPrefs.saveString(SdkContext.getContext(), "KEY_UID", uid);
        ReportPrefs.saveString(SdkContext.getContext(), "KEY_URL_PREFIX", buildUrl);
        Events.eventReport.reconnectNow();
    }
}

/*
 * Logs a reconnect message and calls connect on the reporter it was built with.
 */
package com.appsflyer.events;

import android.util.Log;

class ReconnectTask implements Runnable {

    final ReportSocket reporter;

    ReconnectTask(ReportSocket reportSocket) {
        this.reporter = reportSocket;
    }

    @Override
    public void run() {
        Log.d("appsflyer_ReportSocket", "reconnect...");
        reporter.connect();
    }
}

/*
 * A handler bound to the given Looper that turns a message with what == 1 into a flushEvents call
 * on the reporter. Any other code reaches only the base handler.
 */
package com.appsflyer.events;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ReportHandler extends Handler {

    final ReportSocket reporter;

    ReportHandler(ReportSocket reportSocket, Looper lo) {
        super(lo);
        this.reporter = reportSocket;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            reporter.flushEvents();
        }
    }
}

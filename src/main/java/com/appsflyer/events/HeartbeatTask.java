/*
 * Checks the reporter's connection and then schedules the next heartbeat, so each run re-arms the
 * cycle.
 */
package com.appsflyer.events;

class HeartbeatTask implements Runnable {

    final ReportSocket reporter;

    HeartbeatTask(ReportSocket reportSocket) {
        this.reporter = reportSocket;
    }

    @Override
    public void run() {
        reporter.checkConnection();
        reporter.scheduleHeartbeat();
    }
}

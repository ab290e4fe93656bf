package com.appsflyer.events;

class ConnectTask implements Runnable {

    final ReportSocket reporter;

    ConnectTask(ReportSocket reportSocket) {
        this.reporter = reportSocket;
    }

    @Override
    public void run() {
        // Checks the connection first, then schedules the next heartbeat.
        reporter.checkConnection();
        reporter.scheduleHeartbeat();
    }
}

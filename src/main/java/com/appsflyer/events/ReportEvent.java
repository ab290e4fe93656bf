/*
 * Holds one queued report: its name, its payload, the second it was created and the delivery
 * bookkeeping that ReportSocket updates. That bookkeeping is the message id the event gets on its
 * first send (0 until then) and the number of times it has been sent.
 */
package com.appsflyer.events;

import model.BaseEvent;

class ReportEvent {
    /**
     * 0 means no number yet; sendEventsBatch numbers such events, and handleEventsResponse sets it
     * back to 0 to have an event renumbered.
     */
    private long msgId = 0;
    private int sentTimes = 0;
    /**
     * Captured when the event is constructed and sent as "evtime", so a resent event keeps its
     * first time.
     */
    private int timestamp = ReportPrefs.currentTimeSeconds();
    private String eventName;
    private BaseEvent data;

    ReportEvent(String key, BaseEvent data) {
        this.eventName = key;
        this.data = data;
    }

    int getTimestamp() {
        return this.timestamp;
    }

    String getName() {
        return this.eventName;
    }

    public void setSentTimes(int sentTimes) {
        this.sentTimes = sentTimes;
    }

    void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    BaseEvent getData() {
        return this.data;
    }

    public int getSentTimes() {
        return this.sentTimes;
    }

    long getMsgId() {
        return this.msgId;
    }
}

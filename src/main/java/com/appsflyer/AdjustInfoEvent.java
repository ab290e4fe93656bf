package com.appsflyer;

import java.util.HashMap;

/**
 * Payload of the Adjust network event that AdjustSdk.init logs.
 */
final class AdjustInfoEvent extends HashMap<String, Object> {
    AdjustInfoEvent() {
        put("name", "adjust_network");
        put("value", AdjustSdk.getAdjustNetwork());
    }
}

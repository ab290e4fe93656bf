package com.appsflyer;

import java.util.HashMap;

/**
 * Payload of the Adjust layer's version event.
 */
final class AdjustVersionEvent extends HashMap<String, Object> {
    AdjustVersionEvent() {
        put("name", "adjust");
        put("value", "1.0.21");
    }
}

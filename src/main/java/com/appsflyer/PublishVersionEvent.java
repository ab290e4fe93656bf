package com.appsflyer;

import java.util.HashMap;

/**
 * Payload of the publish layer's version event.
 */
final class PublishVersionEvent extends HashMap<String, Object> {
    PublishVersionEvent() {
        put("name", "publish");
        put("value", "2.0.7");
    }
}

package com.appsflyer;

import java.util.HashMap;

/**
 * Payload of the version event that MediationSdk logs for each ad library.
 */
final class MediationVersionEvent extends HashMap<String, Object> {
    MediationVersionEvent(String name, String version) {
        put("name", name);
        put("value", version);
    }
}

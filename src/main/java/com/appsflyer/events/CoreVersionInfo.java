/*
 * A name/value map for the core library version, sent as event parameters during init.
 */
package com.appsflyer.events;

import java.util.HashMap;

final class CoreVersionInfo extends HashMap<String, Object> {
    CoreVersionInfo() {
        put("name", "core");
        put("value", "2.0.53");
    }
}

package com.appsflyer;

import java.util.HashMap;

/**
 * Payload of the event that GameSdk.init logs when it is done.
 */
final class SdkInitEvent extends HashMap<String, Object> {
    SdkInitEvent() {
        put("name", "sdk_init");
        put("value", com.android.game.BuildConfig.VERSION_NAME);
    }
}

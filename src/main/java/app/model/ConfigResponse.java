/*
 * Models a configuration response whose body wraps ConfigSettings, which hold a list of
 * ConfigEntry items plus tuning values. ConfigEntry instances are equal by id alone and expire
 * against HeartbeatTimer's clock. mergeFrom overlays a fallback configuration and an optional
 * remote JSON object onto existing settings, using sentinel defaults to tell which fallback fields
 * are set.
 */
package app.model;

import app.billing.HeartbeatTimer;
import app.json.JsonField;
import app.net.BaseResponse;
import strings.StringDecoder;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponse extends BaseResponse<ConfigResponse.ConfigBody> {
    public static class ConfigEntry {
        @JsonField("")
        public String id;
        @JsonField("")
        public String name;
        @JsonField("")
        public String kind;
        @JsonField("")
        public int count;
        @JsonField("")
        public int ttlSeconds;

        /**
         * Equality and hashCode use only id, so entries differing in other fields are equal, and
         * two entries with null ids are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            return TextUtils.equals(((ConfigEntry) o).id, id);
        }

        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }

        /**
         * A ttlSeconds of 0 means no expiry; otherwise the entry stays valid while
         * HeartbeatTimer's time is below ttlSeconds in milliseconds, e.g. 60 gives 60000. The
         * 1000L keeps the product in long range.
         */
        public boolean isValid() {
            if (ttlSeconds == 0) return true;
            return ttlSeconds * 1000L > HeartbeatTimer.getInstance().getTimeMillis();
        }
    }

    public static class ConfigSettings {
        @JsonField("")
        public String title;
        @JsonField("")
        public List<ConfigEntry> items;
        /**
         * Integer.MIN_VALUE here, a weight of 0 and a negative ratio mark unset values that
         * mergeFrom does not copy from a fallback.
         */
        @JsonField("")
        public int priority = Integer.MIN_VALUE;
        @JsonField("")
        public float weight = 0;
        @JsonField("")
        public float ratio = -1.0f;
        @JsonField("")
        public boolean enabled;

        /**
         * title is never merged. When remote JSON is given, it decides enabled, and a
         * JSONException is printed and leaves enabled unchanged.
         */
        public void mergeFrom(ConfigSettings fallbackConfig, JSONObject remoteJson) {
            if (fallbackConfig.items != null) {
                items = fallbackConfig.items;
            }
            if (fallbackConfig.priority != Integer.MIN_VALUE) {
                priority = fallbackConfig.priority;
            }
            if (fallbackConfig.weight != 0) {
                weight = fallbackConfig.weight;
            }

            if (remoteJson != null) {
                try {
                    boolean remoteEnabled = remoteJson.getBoolean(StringDecoder.decode(new byte[]{}, ""));
                    if (remoteEnabled != enabled) {
                        enabled = remoteEnabled;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (!enabled && fallbackConfig.enabled != enabled) {
                enabled = fallbackConfig.enabled;
            }

            if (fallbackConfig.ratio >= 0) {
                ratio = fallbackConfig.ratio;
            }
        }
    }

    public static class ConfigBody {
        @JsonField("")
        public ConfigSettings cacheConfig;
    }
}

// Stand-in for ironSource's internal settings store: the cache's SDK version and folder update
// times, kept in the app's preferences.
package app.filecache;

import android.content.Context;
import android.content.SharedPreferences;

class SettingsStore {

    private static final SettingsStore INSTANCE = new SettingsStore();

    private SharedPreferences preferences;

    static SettingsStore getInstance() {
        return INSTANCE;
    }

    static synchronized SettingsStore getPreferences(Context context) {
        if (INSTANCE.preferences == null) {
            INSTANCE.preferences = context.getApplicationContext()
                    .getSharedPreferences("file_cache_settings", Context.MODE_PRIVATE);
        }
        return INSTANCE;
    }

    /** The SDK version the cache was written by, or "" if none is stored. */
    String getSdkVersion() {
        return preferences == null ? "" : preferences.getString("sdk_version", "");
    }

    void setSdkVersion(String version) {
        if (preferences != null) {
            preferences.edit().putString("sdk_version", version).apply();
        }
    }

    /** The stored update time of a cache folder, or null. */
    String getLastUpdateTime(String folderName) {
        return preferences == null ? null : preferences.getString("last_update_time_" + folderName, null);
    }
}

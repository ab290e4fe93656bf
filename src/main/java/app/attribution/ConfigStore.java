package app.attribution;

import android.content.Context;

import com.appsflyer.events.SdkContext;

/**
 * The least time in seconds between two interstitials (AdManager), read from the stored
 * attribution settings; with none stored there is no wait.
 */
public class ConfigStore {
    static final String KEY_THRESHOLD = "interstitial_threshold";
    private static final ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public float getThreshold() {
        return SdkContext.getContext().getSharedPreferences(AttributionManager.PREFS, Context.MODE_PRIVATE).getFloat(KEY_THRESHOLD, 0f);
    }
}

package app.attribution;

import android.content.Context;

import com.appsflyer.events.SdkContext;

/**
 * The percent of interstitial show calls that AdManager lets through (SystemUtils.shouldSample).
 * It is read from the stored attribution settings; with none stored every call goes through.
 */
public class AttributionManager {
    static final String PREFS = "app_attribution";
    static final String KEY_PERCENT = "interstitial_percent";
    private static final AttributionManager INSTANCE = new AttributionManager();

    public static AttributionManager getInstance() {
        return INSTANCE;
    }

    public double getPercent() {
        return SdkContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getFloat(KEY_PERCENT, 100f);
    }
}

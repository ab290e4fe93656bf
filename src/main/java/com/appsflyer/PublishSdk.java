/*
 * Starts Umeng analytics and sends deduplicated error reports. init configures Umeng only when a
 * key is given, using the device locale as the language. It then resets the stored last-error hash
 * to 0 and logs a version event. reportError hashes the stored key prefix plus the error text and
 * sends the error only when that hash differs from the stored one, keeping just the most recent
 * hash.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.events.Events;
import com.appsflyer.publish.PublishContext;
import com.appsflyer.publish.PublishPrefs;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Locale;

public class PublishSdk {
    private static final String TAG = "appsflyer_PublishSdk";

    public static void init(Application application, String key) {
        boolean isDebugModel = PublishPrefs.isLogEnabled(application);

        // Sets PublishContext; reportError reads its context back, so init must run first.
        PublishContext.init(application);

        if (null != key) {
            String language = null;
            if (null != application.getResources()) {
                Configuration cfg = application.getResources().getConfiguration();
                if (null != cfg) {
                    Locale locale = cfg.locale;
                    if (null != locale) {
                        // Locale.toString() gives forms such as "en_US"; an empty result is turned
                        // into null below before UMConfigure receives it.
                        language = locale.toString();
                    }
                }
            }
            if (TextUtils.isEmpty(language)) {
                language = null;
            }
            UMConfigure.init(application, key, language, UMConfigure.DEVICE_TYPE_PHONE, null);
            UMConfigure.setEncryptEnabled(true);
            UMConfigure.setLogEnabled(isDebugModel);
            MobclickAgent.setScenarioType(application, MobclickAgent.EScenarioType.E_UM_NORMAL);
        }

        Events.init(application);

        // Resetting the stored hash to 0 lets the first error of each run be sent even if it
        // matches the last run's final error.
        PublishPrefs.putInt(application, "KEY_REPORT_ERROR", 0);

        String publishLog = "publish_version: 2.0.7";
        Log.v(TAG, publishLog);

        Events.log("newbyear_lib_ver", new PublishVersionEvent());
    }

    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }


    public static void reportError(String error) {
        // For example, reporting "E1" twice in a row sends it once, while "E1", "E2", "E1" sends
        // all three because only the last hash is kept. Distinct errors whose hashes are equal are
        // treated as repeats.
        int hashCode = (PublishPrefs.getKeyPrefix(PublishContext.getContext()) + error).hashCode();
        int preHashCode = PublishPrefs.getInt(PublishContext.getContext(), "KEY_REPORT_ERROR", 0);
        if (hashCode != preHashCode) {
            MobclickAgent.reportError(PublishContext.getContext(), error);
            PublishPrefs.putInt(PublishContext.getContext(), "KEY_REPORT_ERROR", hashCode);
        }
    }
}

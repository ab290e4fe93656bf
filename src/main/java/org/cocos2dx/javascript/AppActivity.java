/*
 * Ties the game's activity to the SDKs. onCreate registers it with AppState, starts the ad manager
 * on the activity's content view and attaches billing. onResume and onPause then pass each
 * lifecycle change to the SDK entry points and to BillingManager.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.appsflyer.AdjustSdk;
import com.appsflyer.MediationSdk;
import com.appsflyer.PublishSdk;
import com.appsflyer.ad.AdManager;

import app.billing.BillingManager;
import app.util2.AppState;

/** The game's activity; the engine's Cocos2dxActivity is not rebuilt, so it extends Activity. */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.setAppActivity(this);
        // android.R.id.content is the window's content frame, so the ad manager receives the
        // container that holds the activity's views.
        AdManager.getInstance().init(this, (ViewGroup) findViewById(android.R.id.content));
        BillingManager.getInstance().attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdjustSdk.onResume();
        PublishSdk.onResume(this);
        MediationSdk.onResume(this);
        BillingManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause calls follow the same order as the resume calls, each after the superclass
        // call.
        AdjustSdk.onPause();
        PublishSdk.onPause(this);
        MediationSdk.onPause(this);
        BillingManager.getInstance().onPause(this);
    }
}

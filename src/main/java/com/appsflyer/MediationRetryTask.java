package com.appsflyer;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.appsflyer.events.SDKUtils;
import com.appsflyer.events.SdkContext;

import mediation.MediationHandler;

/** Hands the user id to MAX once there is one, looking again every 2 s while there is none. */
final class MediationRetryTask implements Runnable {
    @Override
    public void run() {
        MediationSdk.FETCH_UID_CNT++;
        String uid = SDKUtils.getUid();
        if (!TextUtils.isEmpty(uid)) {
            Log.v("appsflyer_MediationSdk", "retry fetch User ID success: " + MediationSdk.FETCH_UID_CNT);
            AppLovinSdk.getInstance(SdkContext.getContext()).setUserIdentifier(uid);
        } else {
            MediationHandler.getHandler().postDelayed(this, 2000);
        }
    }
}

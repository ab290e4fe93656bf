// Stand-in for Google's consent SDK entry (one per application): the ConsentInformation and the consent form loader. No consent service is asked; the form is local and is dismissed when shown.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentForm;
import consent.ConsentFormLoader;
import consent.ConsentInformation;
import consent.FormError;

public final class zzc {

    private static zzc instance;

    private final ConsentInformation consentInformation = new ConsentInformation() {
    };
    private final Loader loader = new Loader();

    public static synchronized zzc zza(Context context) {
        if (instance == null) {
            instance = new zzc();
        }
        return instance;
    }

    public ConsentInformation zza() {
        return consentInformation;
    }

    public Loader zzb() {
        return loader;
    }

    /** Loads the form; like the SDK, it must be called on the main thread and answers there. */
    public final class Loader {

        public void zza(ConsentFormLoader.OnConsentFormLoadSuccessListener successListener,
                        ConsentFormLoader.OnConsentFormLoadFailureListener failureListener) {
            Handler main = new Handler(Looper.getMainLooper());
            if (Looper.myLooper() != Looper.getMainLooper()) {
                main.post(() -> failureListener.onConsentFormLoadFailure(new FormError(
                        FormError.ErrorCode.INTERNAL_ERROR, "loadConsentForm must be called on the main thread")));
                return;
            }
            main.post(() -> successListener.onConsentFormLoadSuccess(new Form()));
        }
    }

    /** The loaded form: showing it on an activity closes it at once without an error. */
    private final class Form implements ConsentForm {

        @Override
        public void show(Activity activity, OnConsentFormDismissedListener listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
        }
    }
}

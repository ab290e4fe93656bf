package consent;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzc;

/**
 * 获取 {@link ConsentInformation} 的实例，并加载同意表单.
 */
public final class ConsentFormLoader {

    /**
     * Private so the class is only used through its static methods.
     */
    private ConsentFormLoader() {
        // Util class, don't call.
    }

    /**
     * 加载同意表单.
     *
     * @param context the context of this consent form
     */
    public static void loadConsentForm(
            Context context,
            OnConsentFormLoadSuccessListener successListener,
            OnConsentFormLoadFailureListener failureListener){
        // Both listeners are handed on together; this method returns no result of its own.
        zzc.zza(context).zzb().zza(successListener, failureListener);
    }

    /**
     * 获取 ConsentInformation 实例.
     *
     * @param context the context of this consent form
     * @return consentInformation
     */
    public static ConsentInformation getConsentInformation(Context context) {
        // Starts from the same zzc.zza(context) call as loadConsentForm.
        return zzc.zza(context).zza();
    }

    public interface OnConsentFormLoadSuccessListener {

        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {

        /**
         * 当无法获取同意表单时调用的回调函数.
         */
        void onConsentFormLoadFailure(FormError formError);
    }
}

package consent;

import android.app.Activity;

import androidx.annotation.Nullable;

/** 同意表单. */
public interface ConsentForm {

    /**
     * 显示该同意表单。
     *
     * @param activity to display form on
     * @param listener 表单关闭时的回调
     */
    void show(Activity activity, OnConsentFormDismissedListener listener);

    /**
     * 当显示表单被关闭时调用的回叫接口.
     */
    interface OnConsentFormDismissedListener {

        /**
         * 当表单显示关闭时调用的回调函数.
         */
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}

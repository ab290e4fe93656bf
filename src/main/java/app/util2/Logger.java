/*
 * Thin wrappers over android.util.Log, one per priority level. Each passes tag and message on
 * unchanged and returns Log's result, the number of bytes written.
 */
package app.util2;

import android.util.Log;

public class Logger {
    // debug
    public static int debug(String TAG, String msg) {
        return Log.d(TAG, msg);
    }

    // warn
    public static int warn(String TAG, String msg) {
        return Log.w(TAG, msg);
    }

    // error
    public static int error(String TAG, String msg) {
        return Log.e(TAG, msg);
    }


    public static int info(String TAG, String msg) {
        return Log.i(TAG, msg);
    }

    public static int verbose(String TAG, String msg) {
        return Log.v(TAG, msg);
    }

}

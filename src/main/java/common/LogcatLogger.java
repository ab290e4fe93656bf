/*
 * Forwards sink calls straight to Logcat, error as Log.e and debug as Log.d.
 */
package common;

import android.util.Log;

public class LogcatLogger implements api.LogSink {

    @Override
    public void error(String tag, String message) {
        Log.e(tag,message);
    }

    @Override
    public void debug(String tag, String message) {
        Log.d(tag,message);
    }
}

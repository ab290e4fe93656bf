package mediation;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/** The main-thread handler on which the ad layer posts its retries and reloads. */
public class MediationHandler {
    private static Handler handler;

    public static synchronized void init(Application application) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    public static Handler getHandler() {
        return handler;
    }
}

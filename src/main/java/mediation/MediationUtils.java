package mediation;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public class MediationUtils {
    /** The ad layer logs its unit ids and turns on verbose logging in a debuggable build. */
    public static boolean isDebugMode(Application application) {
        return 0 != (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }
}

/*
 * Holds process-wide static state: the current game activity that other helpers read, an enabled
 * flag, and the device id that DeviceInfo.getDeviceId caches.
 */
package app.util2;

import org.cocos2dx.javascript.AppActivity;

public class AppState {
    public static AppActivity getAppActivity() {
        return appActivity;
    }

    public static void setAppActivity(AppActivity appActivity) {
        AppState.appActivity = appActivity;
    }

    public static AppActivity appActivity;

    public static boolean enabled;
    public static void setEnabled(boolean is) {
        enabled = is;
    }
    public static boolean isEnabled() {
        return enabled;
    }
    public static String androidId = "";
}

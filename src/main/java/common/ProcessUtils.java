/*
 * Finds the name of the running process and caches it in a static field for later calls. It first
 * matches the current pid in ActivityManager's list of running app processes, then falls back to
 * /proc/<pid>/cmdline. isMainProcess builds on it, treating a process as main only when its name
 * has no colon and equals the package name.
 */
package common;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessUtils {

    private static String cachedProcessName;

    public static boolean isMainProcess(Context contextObj) {
        String processName = getProcessName(contextObj);
        // A null name or a name with a colon, such as app.pkg:remote, returns false without
        // comparing.
        if (!(processName == null || processName.contains(":"))) {
            return processName.equals(contextObj.getPackageName());
        }
        return false;
    }

    public static String getProcessName(Context context) {
        String str = cachedProcessName;
        // Only a non-empty cached name short-circuits; a null or empty result from an earlier call
        // is looked up again.
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        try {
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo next : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
                if (next.pid == myPid) {
                    cachedProcessName = next.processName;
                    return cachedProcessName;
                }
            }
        } catch (Exception e) {
            // Any failure in the ActivityManager lookup falls back to reading /proc.
            e.printStackTrace();
        }
        cachedProcessName = readProcessNameFromProc();
        return cachedProcessName;
    }

    private static String readProcessNameFromProc() {
        String str;
        BufferedReader bufferedReader = null;
        try {
            // ISO-8859-1 maps each byte to one char, so the bytes copy through unchanged.
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(String.format("/proc/%s/cmdline", android.os.Process.myPid())), "iso-8859-1"));
            StringBuilder sb = new StringBuilder();
            while (true) {
                int read = bufferedReader.read();
                // Stops at the first NUL byte, which ends the name in cmdline, or at end of stream
                // (-1).
                if (read <= 0) {
                    break;
                }
                sb.append((char) read);
            }
            str = sb.toString();
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
            // On any read failure the reader is closed and null is returned.
            return null;
        }
        try {
            bufferedReader.close();
        } catch (Exception ignored) {
        }
        return str;
    }
}

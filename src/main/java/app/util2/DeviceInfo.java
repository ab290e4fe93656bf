/*
 * Gathers facts about the device and its environment: build and OS fields, language, country and
 * currency taken from the locale, network type, screen size, proxy and VPN presence, a root check,
 * the running process uid, and the SHA-1 of the app's signing certificate. Many methods read
 * through the activity held in AppState rather than a passed context, so that activity has to be
 * set first. Many lookups fall back to an empty string, 0 or null instead of throwing.
 * getProcessUid, getDensity and getNetworkType let errors propagate.
 */
package app.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo {

    /**
     * Returns a fixed name; the context argument is not read.
     */
    public static String getPackageName(Context context) {
        return "OwlPopBlast";
    }

    /**
     * Always returns an empty string; the context is not read.
     */
    public static String getOperatorName(Context context) {
        return "";
    }

    /**
     * 检测http代理
     *
     * @param context
     * @return 1 = 存在, 0 = 不存在
     */
    private static int isProxyEnabled(Context context) {
        // From API 14 the proxy is read from the http.proxyHost and http.proxyPort system
        // properties; older versions use the android.net.Proxy calls.
        boolean isIcsOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String host;
        int port;
        if (isIcsOrLater) {
            // 4.0上获取
            host = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port becomes -1, which counts as no proxy below. A non-numeric port makes
            // parseInt throw NumberFormatException out of this method.
            port = Integer.parseInt(portStr != null ? portStr : "-1");
        } else {
            host = Proxy.getHost(context);
            port = Proxy.getPort(context);
        }
        // Reporting 1 needs both a host and a port; for example, a host set with no port still
        // gives 0.
        if (TextUtils.isEmpty(host) || port == -1) {
            return 0;
        }
        return 1;
    }

    /**
     * 检测VPN连接
     *
     * @return 1 = 存在, 0 = 不存在
     */
    public static int isVpnConnected() {
        try {
            // getNetworkInterfaces can return null, hence the check.
            Enumeration niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (Object aNiList : Collections.list(niList)) {
                    NetworkInterface intf = (NetworkInterface) aNiList;
                    // Interfaces that are down or carry no address are skipped, so a tun0 that
                    // exists but is idle does not count.
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    // Only the names tun0 and ppp0 count as a VPN. Any failure while scanning is
                    // caught below and yields 0.
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return 1;
                        // The VPN is up.
                    }
                }
            }
            //  The VPN is not up.
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * @return "[Proxy]", "[VPN]", "[Proxy, VPN]" or "[]" if neither
     */
    public static String getProxyAndVpnStatus() {
        ArrayList<String> status = new ArrayList<>();
        if (isProxyEnabled(AppState.getAppActivity()) == 1) {
            status.add("Proxy");
        }
        if (isVpnConnected() == 1) {
            status.add("VPN");
        }
        // The empty entry keeps the list non-empty, yet toString still prints [] because that
        // element has no text.
        if (status.size() < 1) {
            status.add("");
        }
        return status.toString();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static int isRooted() {
        boolean isRooted = false;
        try {
            // Only these two fixed su paths are checked. A SecurityException or other error leaves
            // the flag false, giving 0.
            isRooted = new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
        } catch (Exception e) {
        }
        return isRooted ? 1 : 0;
    }

    public static String getTimeZoneName() {
        // The false argument selects the short standard-time name of the default zone rather than
        // its daylight name.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public static String getProcessUid() {
        ActivityManager localActivityManager = (ActivityManager) AppState.getAppActivity().getSystemService(Context.ACTIVITY_SERVICE);
        ApplicationInfo localApplicationInfo = AppState.getAppActivity().getApplicationInfo();

        // Scans running processes for the one whose name matches this app's process name and
        // returns its uid as text, or an empty string if none matches.
        for (ActivityManager.RunningAppProcessInfo localRunningAppProcessInfo : localActivityManager.getRunningAppProcesses()) {
            if ((localRunningAppProcessInfo.processName != null) && (localRunningAppProcessInfo.processName.equals(localApplicationInfo.processName))) {
                return String.valueOf(localRunningAppProcessInfo.uid);
            }
        }
        return "";
    }

    public static DisplayMetrics getDensity() {
        DisplayMetrics density = new DisplayMetrics();
        // Fills the metrics from the activity's default display, so AppState's activity must be
        // set.
        AppState.getAppActivity().getWindowManager().getDefaultDisplay().getMetrics(density);
        return density;
    }

    public static int dpToPx(float paramFloat) {
        // Adding 0.49 before the int cast rounds to the nearest pixel, with exact halves going
        // down. For example, 3dp at density 1.5 gives 4.5 + 0.49 = 4.99, cast to 4, while 5dp at
        // 1.75 gives 8.75 + 0.49 = 9.24, cast to 9.
        return (int) (0.49F + paramFloat * getDensity().density);
    }

    public static String getDeviceId() {
        // Reads ANDROID_ID through Settings.System using the Settings.Secure key, and caches the
        // value in AppState.androidId as well as returning it.
        AppState.androidId = Settings.System.getString(AppState.getAppActivity()
                .getContentResolver(), Settings.Secure.ANDROID_ID);
        return AppState.androidId;
    }

    public static String getSignatureSha1(Context context) {
        try {
            PackageInfo signpack = context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed. With none found, or on a name lookup or digest
            // error, an empty string is returned.
            if (signpack != null && signpack.signatures != null && signpack.signatures.length > 0) {
                Signature sign = signpack.signatures[0];
                byte[] sigData = sign.toByteArray();
                MessageDigest mda = MessageDigest.getInstance("SHA1");
                byte[] signature = mda.digest(sigData);
                StringBuffer hexString = new StringBuffer();
                for (byte b : signature) {
                    // Each byte is masked to 0-255 and written as two uppercase hex digits, with a
                    // single digit padded by a leading 0, so byte 0x0A becomes "0A" and a SHA-1
                    // gives 40 characters.
                    String sigHex = Integer.toHexString(0xFF & b).toUpperCase(Locale.US);
                    if (sigHex.length() == 1) {
                        hexString.append("0");
                    }
                    hexString.append(sigHex);
                }

                return hexString.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Locale getLocale() {
        try {
            // From API 24 the first entry of the configuration's locale list is used; before that,
            // the single locale field. Any exception returns null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return AppState.getAppActivity().getResources().getConfiguration().getLocales().get(0);
            } else {
                return AppState.getAppActivity().getResources().getConfiguration().locale;
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * getLocaleId and getLocaleString give the same text, for example en_US, or an empty string
     * when no locale is found.
     */
    public static String getLocaleId() {
        if (getLocale() != null) {
            return getLocale().toString();
        }
        return "";
    }

    public static String getLocaleString() {
        if (getLocale() != null) {
            return getLocale().toString();
        }
        return "";
    }

    /**
     * 获取当前设备语言（2位编码）
     */
    public static String getLanguage() {
        if (getLocale() != null) {
            return getLocale().getLanguage();
        }
        return "";
    }

    /**
     * 获取货币符号
     */
    public static String getCurrencySymbol() {
        // An empty country is skipped because Currency.getInstance needs a locale with a country.
        // A country code it does not support can still make it throw IllegalArgumentException.
        if (getLocale() != null && !getLocale().getCountry().isEmpty()) {
            return Currency.getInstance(getLocale()).getSymbol();
        }
        return "";
    }

    /**
     * 获取货币代码
     */
    public static String getCurrencyCode() {
        // Same guard as getCurrencySymbol; the result is an ISO 4217 code such as USD.
        if (getLocale() != null && !getLocale().getCountry().isEmpty()) {
            return Currency.getInstance(getLocale()).getCurrencyCode();
        }
        return "";
    }



    /**
     * 获取当前设备国家（2位编码）
     */
    public static String getCountry() {
        if (getLocale() != null) {
            return getLocale().getCountry();
        }
        return "";
    }



    /**
     * 获取网络类型
     * @param context
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connectivityManager.getActiveNetworkInfo();
        // Only a connected active network is reported. Types other than mobile and Wi-Fi, such as
        // Ethernet, also give NONE.
        if (mWifi != null && mWifi.isConnected()) {
            switch (mWifi.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    return "MOBILE";
                case ConnectivityManager.TYPE_WIFI:
                    return "WIFI";
                default:
                    return "NONE";
            }
        }
        return "NONE";
    }

    /**
     * 获取屏幕分辨率
     * @param context
     */
    public static String getScreenResolution(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels, height = dm.heightPixels;
        // On API 14 to 16, getRawWidth and getRawHeight are called by reflection; if that fails,
        // the metrics values stay.
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) {
        	// 对于14 , 15, 16, 不能正确得到真实宽度和高度，所以用java反射进行获取。
            try {
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                width = (Integer) mGetRawW.invoke(display);
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                height = (Integer) mGetRawH.invoke(display);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // From API 17, getRealSize gives the full display size without subtracting system
        // decorations. On failure the earlier values are kept.
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                Display.class.getMethod("getRealSize", new Class[] { Point.class }).invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The result is width and height joined by a comma, for example "1080,2340".
        return (width + "," + height);
    }

}

package app.core;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("ApplySharedPref")
public class AppUtils {

    public static float getFloat(Context context, String key, float defValue)
    {
        if(context == null) {
            return defValue;
        }

        return getPrefs(context).getFloat(key, defValue);
    }

    public static void putFloat(Context context, String key, float value)
    {
        if(context == null) {
            return;
        }

        getPrefs(context).edit().putFloat(key, value).commit();
    }

    public static void putLong(Context context, String key, long value)
    {
        if(context == null) {
            return;
        }

        getPrefs(context).edit().putLong(key, value).commit();
    }

	public static long getLong(Context context, String key, long defValue)
	{
        if(context == null) {
            return defValue;
        }

        return getPrefs(context).getLong(key, defValue);
	}

    public static Boolean getBoolean(Context context, String key, Boolean defValue)
    {
        if(context == null) {
            return defValue;
        }

        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value)
    {
        if(context == null) {
            return;
        }

        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue)
    {
        if(context == null) {
            return defValue;
        }

        return getPrefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value)
    {
        if(context == null) {
            return;
        }

        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue)
    {
        if(context == null) {
            return defValue;
        }

        return getPrefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value)
    {
        if(context == null) {
            return;
        }

        getPrefs(context).edit().putString(key, value).commit();
    }

    public static String urlEncode(String url)
    {
        try {
            if(url == null || url.equals("")) {
                return "";
            }

            String encodedURL = URLEncoder.encode(new String(url.getBytes(), "UTF-8"), "UTF-8");
            return encodedURL;
        }
        catch(Exception e)
        {
            return "";
        }
    }

    private static SharedPreferences prefs;

    private static synchronized SharedPreferences getPrefs(Context context)
    {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + ".android_game", Context.MODE_PRIVATE);
        }
        return prefs;
    }

	public static boolean rollPercentage(double percentage)
	{
		if(percentage >= 100.0) {
            return true;
        }

		if(percentage <= 0.0) {
            return false;
        }

		double range = Math.random()*100;

		return percentage >= range;
	}

	public static int getCurrentTime()
    {
        long ts = System.currentTimeMillis();

        return (int)(ts / 1000L);
    }

    public static boolean isAppInstalled(Context context, String packageName)
    {
        try
        {
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(packageName);

            if (intent != null) {
                return true;
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getMetaData(Context context, String name) {
        try {

            ApplicationInfo  appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA);
            String value  = appInfo.metaData.getString(name);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isProxy(){
        boolean ipProxy ;
		final Properties properties = System.getProperties();

		final String proxyHost = properties.getProperty("http.proxyHost");
		final String httpsProxyHost = properties.getProperty("https.proxyHost");
		final String ftpProxyHost = properties.getProperty("ftp.proxyHost");
		final String socksProxyHost = properties.getProperty("socksProxyHost");

		ipProxy = proxyHost != null || httpsProxyHost != null || ftpProxyHost != null || socksProxyHost != null;
        return ipProxy;
    }

	public static boolean isDebug(Context context)
	{
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static String getNetworkType(Context context)
    {
        if(context == null) {
            return "";
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if(cm == null) {
            return "";
        }

        NetworkInfo ni = cm.getActiveNetworkInfo();
        if(ni != null){
            if(ni.getType() == ConnectivityManager.TYPE_WIFI){
                return "wifi";
            }else if(ni.getType() == ConnectivityManager.TYPE_MOBILE){
                String carrier = ni.getExtraInfo();

                if(carrier != null) {
                    carrier = stripNonAscii(carrier);
                }

                if (TextUtils.isEmpty(carrier)) {
                    return "unknown";
                }

                return carrier;
            }else{
                return "unknown";
            }
        }

        return "unknown";
    }

    public static String stripNonAscii(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        Pattern pattern = Pattern.compile("[^\\u0000-\\u007F]");
        Matcher matcher = pattern.matcher(str);
        return matcher.replaceAll(" ").trim();
    }

    public static void launchApp(Context context, String PackageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(PackageName);
            if (intent != null) {
                if (PackageName.equals("com.whatsapp")) {
                    ComponentName cn = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
                    intent.setComponent(cn);
                }
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "This app does not exist", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, "This app does not exist", Toast.LENGTH_SHORT).show();
        }
    }

    // Marks the hidden API warning as already shown so the system does not display it.
    public static void disableHiddenApiWarning() {
        try {
            Class packageClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = packageClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method declaredMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field declaredField = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            declaredField.setAccessible(true);
            declaredField.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isVpnConnected() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface
                    .getNetworkInterfaces();

            while (niList.hasMoreElements()) {
                NetworkInterface intf = niList.nextElement();
                String name = intf.getName();
                if (name == null) {
                    name = "";
                }

                if (name.contains("ppp") ||
                        ("tun0").equals(name)  ||
                        name.contains("tap"))
                    return true;
            }

            return false;
        } catch (SocketException se) {
            Log.e("checkForVPNConnectivity", "getNetworkInterfaces failed.");
        }

        return false;
    }

    public static String httpGet(String path) {
        try {
            URL url = new URL(path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");
            StringBuilder builder = new StringBuilder();
            if(connection.getResponseCode() == HttpURLConnection.HTTP_OK){
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line = null;
                while(null != (line = reader.readLine())){
                    builder.append(line);
                }
                reader.close();
                return builder.toString();
            }
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String httpPost(String path, String params){
        try {
            URL url = new URL(path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            //DoInput和DoOutput置为true说明允许写入和输出，不设置将会导致无法写入提交参数
            connection.setDoInput(true);
            connection.setDoOutput(true);
            //不使用缓存
            connection.setUseCaches(false);

            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(params.getBytes());
            outputStream.flush();
            outputStream.close();

            StringBuilder builder = new StringBuilder();

            if(connection.getResponseCode() == HttpURLConnection.HTTP_OK){
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line = null;
                while(null != (line = reader.readLine())){
                    builder.append(line);
                }
                reader.close();
                return builder.toString();
            }
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static int dpToPx(Context context, int dp)
    {
        float density = context.getResources().getDisplayMetrics().density;

        return Math.round((float)dp * density);
    }
}

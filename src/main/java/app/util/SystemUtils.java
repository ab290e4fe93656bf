package app.util;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.LogTools;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;
import crypto.AesStringCipher;
import crypto.KeystoreAeadCipher;

@SuppressLint("ApplySharedPref")
public class SystemUtils {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private static SharedPreferences prefs;

    public static void unlockReflection() {
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, ""))
                    .getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> vmRuntimeClass = Class.forName(StringDecoder.decode(new byte[]{}, ""));
            Method getRuntime = vmRuntimeClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, ""));
            getRuntime.setAccessible(true);
            Object vmRuntime = getRuntime.invoke(null);
            Field disableField = vmRuntimeClass.getDeclaredField(StringDecoder.decode(new byte[]{}, ""));
            disableField.setAccessible(true);
            disableField.setBoolean(vmRuntime, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasTunnelInterface() {
        boolean tunnelInterfaceFound = false;
        try {
            Enumeration<NetworkInterface> netInterfaces = NetworkInterface.getNetworkInterfaces();
            while (netInterfaces.hasMoreElements()) {
                NetworkInterface netInterface = netInterfaces.nextElement();
                String name = netInterface.getName();
                if (name == null) {
                    name = "";
                }
                if (name.contains(StringDecoder.decode(new byte[]{}, ""))
                        || name.equals(StringDecoder.decode(new byte[]{}, ""))
                        || name.contains(StringDecoder.decode(new byte[]{}, ""))) {
                    tunnelInterfaceFound = true;
                    break;
                }
            }
        } catch (SocketException e) {
            Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        }
        return tunnelInterfaceFound;
    }

    public static String getNetworkName(Context context) {
        if (context == null) {
            return "";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (connectivityManager == null) {
            return "";
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return StringDecoder.decode(new byte[]{}, "");
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String networkName = networkInfo.getExtraInfo();
                if (networkName != null) {
                    networkName = normalizeSpaces(networkName);
                }
                if (TextUtils.isEmpty(networkName)) {
                    return StringDecoder.decode(new byte[]{}, "");
                } else {
                    return networkName;
                }
            } else {
                return StringDecoder.decode(new byte[]{}, "");
            }
        } else {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    public static String inflateBase64(String data) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        InflaterOutputStream ios = new InflaterOutputStream(baos);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ios.write(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)));
                return new String(baos.toByteArray(), StandardCharsets.UTF_8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ios.write(android.util.Base64.decode(data.getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT));
                return new String(baos.toByteArray(), StandardCharsets.UTF_8);
            } else {
                ios.write(android.util.Base64.decode(data.getBytes(), android.util.Base64.DEFAULT));
                return new String(baos.toByteArray());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                ios.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static Map<String,String> jsonToMap(String jsonString) {

        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        try {
            JSONObject jObject = new JSONObject(jsonString);
            Map<String,String> o = new HashMap<>();
            Iterator<String> keys = jObject.keys();
            while( keys.hasNext() ){
                String key = keys.next();
                if (!TextUtils.isEmpty(key))
                    o.put(key, jObject.has(key) ? jObject.getString(key) : "");
            }
            return o;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String deflateToBase64(String data) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DeflaterOutputStream dos = new DeflaterOutputStream(baos);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dos.write(data.getBytes(StandardCharsets.UTF_8));
                dos.finish();
                return new String(Base64.getEncoder().encode(baos.toByteArray()),  StandardCharsets.UTF_8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                dos.write(data.getBytes(StandardCharsets.UTF_8));
                dos.finish();
                return new String(android.util.Base64.encode(baos.toByteArray(), android.util.Base64.DEFAULT),  StandardCharsets.UTF_8);
            } else {
                dos.write(data.getBytes());
                dos.finish();
                return new String(android.util.Base64.encode(baos.toByteArray(), android.util.Base64.DEFAULT));
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                dos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private synchronized static SharedPreferences getPrefs(Context context) {
        if (prefs==null) {
            prefs = context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static String normalizeSpaces(String param) {
        if (TextUtils.isEmpty(param))
            return "";

        return param.replaceAll(StringDecoder.decode(new byte[]{}, ""), " ").trim();
    }

    public static float getFloat(Context context, String key, float defValue) {
        if (context == null) return defValue;
        return getPrefs(context).getFloat(key, defValue);
    }

    public static void putFloat(Context context, String key, float value) {
        if (context == null) return;
        getPrefs(context).edit().putFloat(key, value).commit();
    }

    public static void putLong(Context context, String key, long value) {
        if (context == null) return;
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        if (context == null) return;
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        if (context == null) return defValue;
        String data = getPrefs(context).getString(key, null);
        return data == null ? defValue : decryptPref(context, data, context.getPackageName());
    }

    public static void putString(Context context, String key, String value) {
        if (context == null) return;
        String data = encryptPref(context, value, context.getPackageName());
        getPrefs(context).edit().putString(key, data).commit();
    }

    public static int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static boolean hasLaunchIntent(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            // Check if corresponding launch Intent exists
            Intent launch = pm.getLaunchIntentForPackage(packageName);
            return launch != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getMetaData(Context context, String metadata) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData.getString(metadata);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isProxy() {
        Properties prop = System.getProperties();

        String http = prop.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String port = prop.getProperty(StringDecoder.decode(new byte[]{}, ""));

        String http2 = prop.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String port2 = prop.getProperty(StringDecoder.decode(new byte[]{}, ""));

        return http != null || port != null || http2 != null || port2 != null;
    }

    public static void launchApp(Context appContext, String packageName) {
        try {
            PackageManager manager = appContext.getPackageManager();
            Intent i = manager.getLaunchIntentForPackage(packageName);
            if (i != null) {
                if (packageName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    i.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")));
                }
                appContext.startActivity(i);
            } else {
                Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    public static String decryptPref(Context context, String data, String packageName) {

        if (TextUtils.isEmpty(data))
            return "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                data = KeystoreAeadCipher.getInstance(context).decrypt(data, null);
                if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(data)) {
                    String suffix = StringDecoder.decode(new byte[]{}, "") + packageName;
                    if (data.endsWith(suffix)) {
                        int idx = data.lastIndexOf(suffix);
                        data = data.substring(0, idx);
                    } else {
                        // value without the package suffix is treated as invalid
                        data = "";
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
                data = "";
            }
        } else {
            data = AesStringCipher.decrypt(data, context.getPackageName());
        }

        return data;
    }

    public static String encryptPref(Context context, String data, String packageName) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (!TextUtils.isEmpty(packageName)) {
                    data += StringDecoder.decode(new byte[]{}, "") + packageName;
                }
                data = KeystoreAeadCipher.getInstance(context).encrypt(data, null);
            } catch (Exception e) {
                e.printStackTrace();
                data = "";
            }
        } else {
            data = AesStringCipher.encrypt(data, context.getPackageName());
        }

        return data;
    }

    public static Boolean getBoolean(Context context, String key, Boolean defValue) {
        if (context == null) return defValue;
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        if (context == null) return defValue;
        return getPrefs(context).getLong(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context == null) return;
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static void writeFile(Context context, String filename, String data, boolean encrypt) {
        BufferedWriter writer = null;
        try
        {
            FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(fos));
            writer.write(encrypt ? encryptPref(context, data, context.getPackageName()) : data);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        } finally {

            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }

        }
    }

    public static int getInt(Context context, String key, int defValue) {
        if (context == null) return defValue;
        return getPrefs(context).getInt(key, defValue);
    }

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }


    public static boolean shouldSample(double percentage) {
        if (percentage >= 100) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return true;
        } else if (percentage <= 0) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return false;
        }

        double randomNumber = Math.random() * 100;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + percentage + StringDecoder.decode(new byte[]{}, "") + randomNumber);
        return percentage >= randomNumber;

    }

    public static String httpPost(String url, String json) {
        try {

            URL httpUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection)httpUrl.openConnection();
            connection.setRequestMethod(StringDecoder.decode(new byte[]{}, ""));
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);

            OutputStream os = connection.getOutputStream();
            os.write(json.getBytes());
            os.flush();
            os.close();

            int resCode = connection.getResponseCode();

            LogTools.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + resCode);


            if (resCode == HttpURLConnection.HTTP_OK) {
                InputStream is = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                br.close();

                return sb.toString();
            } else {
                LogTools.v(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, "") + resCode
                        + StringDecoder.decode(new byte[]{}, "") + url);
                connection.disconnect();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String readFile(Context context, String filename, boolean decrypt) {
        BufferedReader reader = null;
        StringBuilder string = new StringBuilder();

        try {

            FileInputStream fis = context.openFileInput(filename);
            reader = new BufferedReader(new InputStreamReader(fis));
            char[] buffer = new char[1024];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                string.append(buffer, 0, read);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {

            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        return decrypt ? decryptPref(context, string.toString(), context.getPackageName()) : string.toString();


    }
}

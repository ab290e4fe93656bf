/*
 * Static helpers that gather device and app details into JSON, encrypt it with DesCrypto and
 * return the result, plus small actions for exiting, toasts and vibration. getDevice builds a map
 * from DeviceInfo calls and an MD5 of a bundled asset taken from getJSCMD5. loadData decrypts an
 * embedded payload with a key drawn from the package name, copies its fields and adds app
 * identifiers before encrypting again. Both read the current activity or application context from
 * shared app state, which must therefore be set before they run.
 */
package org.cocos2dx.javascript;

import app.util2.AppState;
import app.util2.DesCipher;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.DesCrypto;
import app.util2.ToastUtil;

import android.content.Context;
import android.os.Vibrator;

import com.bigbangteam.blocks.BigBangApplication;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class DeviceAction
{
    public static void exit()
    {
        System.exit(0);
    }

    /**
     * Any exception from DeviceInfo or the encryption step propagates to the caller; the returned
     * string is encrypted JSON, with keys in HashMap order rather than the order they are put.
     */
    public static String getDevice()
            throws Exception
    {
        Map<String,Object> deviceMap = new HashMap();
        String osVersion = DeviceInfo.getOsVersion();
        int rooted = DeviceInfo.isRooted();
        String timeZone = DeviceInfo.getTimeZoneName();
        String operatorName = DeviceInfo.getOperatorName(AppState.getAppActivity());
        String networkConfig = DeviceInfo.getProxyAndVpnStatus();
        String deviceId = DeviceInfo.getDeviceId();
        DeviceInfo.getProcessUid();
        int sdkVersion = DeviceInfo.getSdkVersion();
        String localeId = DeviceInfo.getLocaleId();
        String manufacturer = DeviceInfo.getManufacturer();
        String model = DeviceInfo.getModel();
        String networkType = DeviceInfo.getNetworkType(AppState.getAppActivity());
        String resolution = DeviceInfo.getScreenResolution(AppState.getAppActivity());
        deviceMap.put("sdk_ver",  sdkVersion);
        deviceMap.put("os_ver",  osVersion);
        deviceMap.put("lang",  localeId);
        deviceMap.put("mrf",  manufacturer);
        deviceMap.put("model",  model);
        deviceMap.put("network",  networkType);
        deviceMap.put("resolution",  resolution);
        deviceMap.put("root",  rooted);
        deviceMap.put("tz",  timeZone);
        deviceMap.put("imsi",  operatorName);
        deviceMap.put("network_config",  networkConfig);
        deviceMap.put("aid",  deviceId);
        deviceMap.put("pg_ver", "1.1.4");
        deviceMap.put("uid", "");
        // Current time in milliseconds since the epoch, stored as a decimal string rather than a
        // number.
        deviceMap.put("pg_t", String.valueOf(new Date().getTime()));
        deviceMap.put("pg_sha", DeviceInfo.getSignatureSha1(AppState.getAppActivity()));
        // May be null when the asset cannot be hashed, since getJSCMD5 returns null on any
        // failure.
        deviceMap.put("pg_md5", getJSCMD5());
        deviceMap.put("private",  false);
        deviceMap.put("isWawa",  1);
        deviceMap.put("channel", "wawa");
        deviceMap.put("langCode", DeviceInfo.getLanguage());
        deviceMap.put("country", DeviceInfo.getCountry());
        deviceMap.put("local", DeviceInfo.getLocaleString());
        deviceMap.put("currencySymbol", DeviceInfo.getCurrencySymbol());
        deviceMap.put("currency", DeviceInfo.getCurrencyCode());

        String json = new JSONObject(deviceMap).toString();
        return DesCrypto.encryptString(json);
    }

    public static String getJSCMD5()
    {
        try
        {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The char literal used as the size has code 1024, the same length each read below
            // asks for.
            byte[] buffer = new byte['Ѐ'];
            // A missing asset makes open throw, which the catch turns into a null result.
            InputStream input = AppState.getAppActivity().getResources().getAssets().open("src/project.jsc");
            while (true)
            {
                int read = input.read(buffer, 0, 1024);
                if (read == -1) {
                    break;
                }
                digest.update(buffer, 0, read);
            }
            input.close();
            // BigInteger drops leading zeros, so the hex string can be shorter than 32 characters;
            // a digest whose first byte is 0x0a starts with "a" rather than "0a".
            String hash = new BigInteger(1, digest.digest()).toString(16);
            return hash;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return null;
    }

    public static String loadData()
    {
        // Takes the first 8 characters of the package name as the key bytes, so a name such as
        // "com.example.app" gives "com.exam"; shorter names fall back to the fixed key.
        String packageName = DeviceInfo.getPackageName(BigBangApplication.getAppContext());
        String key;
        if (packageName.length() >= 8) {
            key = packageName.substring(0, 8);
        } else {
            key = "a#23h2j8";
        }
        String decrypted = DesCipher.decrypt(key.getBytes(), "xZEMVc87M+ofN+vQLeb+jQKiPfCqhu2ToIsdai/jPJTJbOb/uWuIBCJ0aAKw+ZDiuAOds/LeKl26XBFfQXlDO6JiRYYYDuvD47d4YbMpYESAz0gqAhI84GmkdDesT0g0vkZSG0ZAoU3l3stxQMLeleIZ+FRvStGlWw9c4p+/L00=");
        try
        {
            // The decrypted text must be a JSON object; a parse failure or an encryption error
            // lands in the catch, which returns an empty string.
            JSONObject jsonObject = new JSONObject(decrypted);
            HashMap dataMap = new HashMap();
            Iterator keys = jsonObject.keys();
            while (true)
            {
                // The loop ends only through this return, once every key is copied; the fields
                // added here are put last, so they replace any payload fields with the same names.
                if (!keys.hasNext())
                {
                    dataMap.put("deviceID", DeviceInfo.getDeviceId());
                    dataMap.put("pg", packageName);
                    dataMap.put("pg_ver", "1.1.4");
                    dataMap.put("isWawa",  1);
                    dataMap.put("private",  false);
                    dataMap.put("channel", "wawa");
                    String json = new JSONObject(dataMap).toString();
                    return DesCrypto.encryptString(json);
                }
                String name = String.valueOf(keys.next());
                // Every payload value is stored as its toString, so numbers and nested objects
                // reach the output as strings.
                dataMap.put(name, jsonObject.get(name).toString());
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            Logger.error("SystemUtil", "异常JSON字符串");
            return "";
        }
    }

    public static void saveData(String key, String value, String section, String extra) {}

    public static void toast(String message)
    {
        ToastUtil.showOnMainThread(message);
    }

    /**
     * The pattern starts at once, vibrates for duration milliseconds, and -1 means it does not
     * repeat.
     */
    public static void vibrator(int duration, int type)
    {
        ((Vibrator)AppState.getAppActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[] { 0L, duration }, -1);
    }
}

/*
 * Static actions that pass work to Android: copying to and reading from the clipboard, writing
 * mail, opening web or store links, starting another app, sharing text and logging analytics
 * events. Each one takes the current activity from shared app state. Clipboard work is posted to a
 * background thread through ThreadUtils and reports back with a toast shown on the main thread.
 */
package org.cocos2dx.javascript;

import app.util2.AnalyticsHelper;
import app.util2.AppState;
import app.util2.Logger;
import app.util2.ThreadUtils;
import app.util2.ToastUtil;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class UAction
{
    private static String MARKET_PKG = "com.android.vending";
    /**
     * The posted runnable reads this field when it runs, not the argument given to copy, so the
     * clipboard receives whichever text was stored last.
     */
    public static String copuStr = "";

    public static void copy(String text)
    {
        copuStr = text;
        ThreadUtils.postToSubThread(new Runnable()
        {
            public void run()
            {
                ClipboardManager clipboard = (ClipboardManager)AppState.getAppActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", UAction.copuStr);
                clipboard.setPrimaryClip(clipData);
                ToastUtil.showOnMainThread("Copy Success");
            }
        });
    }

    public static void email(String address, String subject, String body)
    {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The address is joined into the mailto URI as given; SENDTO with a mailto URI limits the
        // choice to mail apps, and startActivity throws if none can handle it.
        intent.setData(Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        AppState.getAppActivity().startActivity(intent);
    }

    /**
     * Parsing fails on text such as "{bad", which is then logged and sent as a plain string, while
     * "{\"level\":3}" is sent as a map with level set to 3; null or empty values always go as
     * plain strings.
     */
    public static void event(String eventId, String value)
    {
        // A value starting with '{' is sent as a map of its JSON fields
        if (value != null && value.length() > 0 && value.charAt(0) == '{')
        {
            try
            {
                JSONObject jsonObject = new JSONObject(value);
                HashMap<String, Object> eventMap = new HashMap<>();
                Iterator keys = jsonObject.keys();
                while (keys.hasNext())
                {
                    String name = String.valueOf(keys.next().toString());
                    // Values keep their JSON types here, such as numbers and nested objects,
                    // instead of being turned into strings.
                    eventMap.put(name, jsonObject.get(name));
                }
                AnalyticsHelper.onEventObject(eventId, eventMap);
            }
            catch (Exception exception)
            {
                Logger.warn("Umeng", "Invalid Value:" + value);
                AnalyticsHelper.onEvent(eventId, value);
            }
        }
        else
        {
            AnalyticsHelper.onEvent(eventId, value);
        }
    }

    public static void launch(String target)
    {
        // A null or empty target is ignored.
        if (TextUtils.isEmpty(target)) {
            return;
        }
        // Web URLs open in whatever app handles them; a failure here is not caught, unlike the
        // store branch below.
        if ((target.startsWith("http://")) || (target.startsWith("https://")))
        {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(target);
            intent.setData(uri);
            AppState.getAppActivity().startActivity(intent);
            return;
        }
        try
        {
            // Anything else is treated as a package name for a store details page; if no app can
            // open it, the exception is printed and swallowed.
            Uri uri = Uri.parse("market://details?id=" + target);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppState.getAppActivity().startActivity(intent);
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public static void open(String packageName)
    {
        // Null when the package is not installed or has no launcher entry, in which case nothing
        // happens.
        Intent launchIntent = AppState.getAppActivity().getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent == null) {
            return;
        }
        AppState.getAppActivity().startActivity(launchIntent);
    }

    public static void paste()
    {
        ThreadUtils.postToSubThread(new Runnable()
        {
            public void run()
            {
                ClipboardManager clipboard = (ClipboardManager)AppState.getAppActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // With an empty clipboard the runnable ends without a toast.
                if (!clipboard.hasPrimaryClip()) {
                    return;
                }
                ClipData clipData = clipboard.getPrimaryClip();
                String.valueOf(clipboard.getPrimaryClipDescription().getLabel());
                // Only the first clip item is used, coerced to text and shown as a toast; the
                // content is not returned to the caller.
                ToastUtil.showOnMainThread(clipData.getItemAt(0).coerceToText(AppState.getAppActivity()).toString());
            }
        });
    }

    public static void share(String title, String link)
    {
        // The action set in the constructor is replaced by SEND; title and link are joined with
        // one space.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + " " + link);
        // The chooser title comes from a string resource of the app, and 10 is the request code
        // that comes back with the activity result.
        Intent chooserIntent = Intent.createChooser(sendIntent, AppState.getAppActivity().getText(2131623964));
        AppState.getAppActivity().startActivityForResult(chooserIntent, 10);
    }

    public static void closeFace(String data) {}
    
    public static void openFace(String data, String options) {}

    public static void wxLogin() {}

}

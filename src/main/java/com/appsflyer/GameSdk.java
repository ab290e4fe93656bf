/*
 * Single entry point that starts the SDK components in a fixed order. The shared context and log
 * flag come first, then the tracker, the attribution listener, events, Adjust, publishing
 * analytics and mediation. After those come the socket, heartbeat, reconnect, billing and ad-cache
 * singletons, and finally a network listener and an init event. A static flag makes every call
 * after the first return at once. One Gson instance is shared through getGson.
 */
package com.appsflyer;

import android.app.Application;
import android.util.Log;

import app.billing.AdCacheManager;
import app.billing.BillingManager;
import app.billing.HeartbeatTimer;
import app.billing.SessionState;
import strings.StringDecoder;
import events.TrackerManager;
import json.JsonSerializer;
import app.util.SystemUtils;

import com.appsflyer.events.Events;
import com.appsflyer.events.SdkContext;
import com.appsflyer.socket.NetworkChangedReceiver;
import com.appsflyer.socket.SocketHeartbeat;
import com.appsflyer.socket.SocketManager;
import com.appsflyer.socket.SocketReconnector;

import com.google.gson.Gson;

import java.util.Map;

public class GameSdk {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private static final Gson GSON = new Gson();
    /**
     * Set before any other work, so a later call returns early even if an earlier call threw
     * partway through.
     */
    private static boolean INITED = false;

    public static Gson getGson() {
        return GSON;
    }

    public static void init(Application application, boolean logDebug) {
        // Supplies decoded strings as the publish key and the Adjust token.
        init(application, logDebug, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    public static void init(Application application, boolean logDebug, String publishKey, String adjustToken) {
        if (INITED) {
            return;
        }
        INITED = true;
        // The context is set before any of the component init calls below.
        SdkContext.setContext(application);
        //LOG开关
        Events.setLogDebug(logDebug);

        Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        JsonSerializer.setOption(StringDecoder.decode(new byte[]{}, ""), false);

        //追踪器SDK
        TrackerManager.getInstance().init();
        //Adjust注册回调
        AdjustSdk.setOnAttributionChangedListener(new AdjustChangeListener());
        //AF
        Events.init(application);
        //登录状态
        if (SessionState.getInstance().isLoggedIn()) {
            // If a session is already logged in, Events is told so right after its own init and
            // before Adjust starts.
            Events.onLoginStateChanged(true);
        }
        //Adjust
        AdjustSdk.init(application, adjustToken);
        //public
        PublishSdk.init(application, publishKey);
        //初始化各渠道
        Map<String, String> meta = SystemUtils.jsonToMap(StringDecoder.decode(new byte[]{}, ""));
        // When parsing yields null, mediation setup is skipped and only an error is logged.
        if (meta != null) {
            MediationSdk.init(application, meta);
        } else {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        }

        //Socket
        SocketManager.getInstance().init();
        //HeartbeatTimer
        HeartbeatTimer.getInstance().init();
        //心跳
        SocketHeartbeat.getInstance().init();
        //重连
        SocketReconnector.getInstance().init();

        //BillingManager
        BillingManager.getInstance().init();
        AdCacheManager.getInstance().init();
        //网络监听
        new NetworkChangedReceiver(application);

        LogTools.v(TAG, StringDecoder.decode(new byte[]{}, "")
                + SystemUtils.getMetaData(application, StringDecoder.decode(new byte[]{}, "")));
        // The init event is logged last, after every component has been started.
        SdkInitEvent sdkInitEvent = new SdkInitEvent();
        //埋点
        Events.log(StringDecoder.decode(new byte[]{}, ""), sdkInitEvent);
    }
}

package app.billing;

import android.os.Handler;
import android.os.Looper;

/** Runs the game socket's heartbeat loop (SocketStartTask, every 6 s) and gives the time in ms. */
public class InterstitialAdManager {
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
    Handler mHandler;
    Runnable mRunnable;

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        mHandler = new Handler(Looper.getMainLooper());
        mRunnable = new SocketStartTask(this);
        mHandler.postDelayed(mRunnable, 6000);
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public long getTimeMillis() {
        return getCurrentTime();
    }
}

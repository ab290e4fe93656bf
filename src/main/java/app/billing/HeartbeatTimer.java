package app.billing;

import android.os.Handler;
import android.os.Looper;

/** Runs the game socket's heartbeat loop (HeartbeatTask, every 6 s) and gives the time in ms. */
public class HeartbeatTimer {
    private static final HeartbeatTimer INSTANCE = new HeartbeatTimer();
    Handler mHandler;
    Runnable mRunnable;

    public static HeartbeatTimer getInstance() {
        return INSTANCE;
    }

    public void init() {
        mHandler = new Handler(Looper.getMainLooper());
        mRunnable = new HeartbeatTask(this);
        mHandler.postDelayed(mRunnable, 6000);
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public long getTimeMillis() {
        return getCurrentTime();
    }
}

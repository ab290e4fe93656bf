/*
 * Tries hosts one at a time on a Handler bound to the main looper. prepare sorts the candidates
 * and runs StartNextTask at once, which opens the first host and schedules the next.
 */
package net.valroza;

import android.os.Handler;
import android.os.Looper;

import okhttp3.WebSocketListener;

import strings.StringDecoder;

public class SequentialStrategy extends Strategy {

    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Index of the next candidate that StartNextTask opens.
     */
    int index = 0;
    WebSocketListener listener = new SequentialListener(this);
    Runnable mRunnable = new StartNextTask(this);

    SequentialStrategy(HostRanker ranker) {
        super(ranker);
    }

    @Override
    String getName() {
        return StringDecoder.decode(new byte[] {}, "");
    }

    @Override
    public void prepare() {
        super.prepare();
        mRunnable.run();
    }
}

/*
 * A Handler that forwards each non-null message to a callback held only weakly, so pending
 * messages do not keep the callback alive; once the callback is collected, messages are dropped
 * silently.
 */
package common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private final WeakReference<MessageCallback> listener;

    public interface MessageCallback {
        void onMessage(Message message);
    }

    public WeakHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.listener = new WeakReference<MessageCallback>(callback);
    }

    @Override
    public void handleMessage(Message message) {
        MessageCallback callback = listener.get();
        if (callback != null) {
            if (message != null) {
                callback.onMessage(message);
            }
        }
    }
}

/*
 * Describes one image load, built through Builder and run on the loader's shared executor. Calling
 * into(...) creates the request, seeds its task queue with a load task and submits a
 * RequestDispatcher, which drains the queue on a worker thread; tasks can add more through
 * enqueue. Results come back through CallbackProxy, which puts a bitmap into the target view on
 * the main thread when the view still carries this request's tag, then calls the user callback on
 * the main thread or directly, depending on the thread mode. Failures go through fail, which runs
 * a fail task and empties the queue.
 */
package app.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

import api.Callback;
import api.RequestHandle;
import api.RequestBuilder;
import api.RequestListener;
import api.Result;
import api.ResultType;
import api.ThreadMode;
import processing.Transformation;

/**
 * Represents and image request model
 */
public class ImageRequest implements RequestHandle {


    /**
     * Checked by the dispatcher before each task and by enqueue; volatile so a write from another
     * thread is seen by the worker loop.
     */
    volatile boolean canceled;
    /**
     * Bound to the main looper so bitmap placement and MAIN-mode callbacks run on the UI thread,
     * whichever thread produced the result.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Always a CallbackProxy, even when the user gave no callback; in that case its delegate is
     * null.
     */
    private Callback callback;
    private String key;
    /**
     * whether to apply fade transition to imageview
     */
    private boolean fadeEnabled = true;

    /**
     * whether to skip cache (memory + disk)
     */
    private boolean skipCache;

    /**
     * whether to skip disk cache
     */
    private boolean skipDiskCache;
    /**
     * Never null after construction: it defaults to both memory and disk caching on.
     */
    private CacheFlags cacheFlags;
    /**
     * target ImageView that will receive the image
     */
    private WeakReference<ImageView> targetView;
    /**
     * {@link  ImageView.ScaleType} or fit type of imageview
     */
    private ImageView.ScaleType scaleType;

    /**
     * bitmap configuration
     */
    private Bitmap.Config config;

    /**
     * image transformation to be applied
     */
    private Transformation transformation;

    /**
     * resultType type to return
     */
    private ResultType resultType;

    /**
     * thread mode
     */
    private ThreadMode threadMode;

    /**
     * image url to retrieve
     */
    private String url;
    /**
     * Holds the url given to the builder; it is also written onto the view and compared there by
     * CallbackProxy.
     */
    private String tag;
    /**
     * Zero when setSize was never called.
     */
    private int width;
    private int height;
    /**
     * Optional; it is given the name of each task before and after the dispatcher runs it.
     */
    RequestListener listener;

    /**
     * Thread-safe queue shared by the constructor, enqueue and the worker thread; it starts with
     * one load task.
     */
    Queue<tasks.Task> queue = new LinkedBlockingQueue<>();
    /**
     * Set only when an executor was available; it stays null if submission failed.
     */
    Future<?> future;


    /**
     * Hands the request to the shared executor; a failure is logged and reported to the callback,
     * and the caller always gets this request back.
     */
    private RequestHandle submitRequest() {
        // ImageLoader.getInstance throws when initialize was never called; that lands in the
        // catch, so the request fails with code 2000 instead of throwing to the caller.
        try {
            ExecutorService executor = ImageLoader.getInstance().getExecutor();
            if (executor != null) {
                future = executor.submit(new RequestDispatcher(this));
            }
        } catch (Exception e) {
            Log.e("ImageRequest", e.getMessage());
            Logger.logError(e.getMessage());
            fail(2000, e.getMessage(), e);
        }
        return this;
    }

    public ResultType getResultType() {
        return resultType;
    }

    public boolean isSkipCache() {
        return skipCache;
    }

    public boolean isSkipDiskCache() {
        return skipDiskCache;
    }

    public boolean isFadeEnabled() {
        return fadeEnabled;
    }

    /**
     * Key under which setTag stores the url on the target view, so a request can later check that
     * the view still belongs to it.
     */
    private final static int IMAGE_TAG_KEY = 1094453505;

    public Transformation getTransformation() {
        return transformation;
    }

    /**
     * Unset builder fields get defaults: CacheFlags.defaults(), result type BITMAP and thread mode
     * MAIN.
     */
    private ImageRequest(Builder builder) {
        this.key = builder.key;
        this.callback = new CallbackProxy(builder.callback);
        this.cacheFlags = (builder.cacheFlags == null) ? CacheFlags.defaults() : builder.cacheFlags;
        // Must be assigned before setTag below, which writes through it to the view; with
        // into(Callback) it wraps null.
        this.targetView = new WeakReference<>(builder.imageView);
        this.scaleType = builder.scaleType;
        this.config = builder.config;
        this.width = builder.width;
        this.height = builder.height;
        this.resultType = (builder.resultType == null) ? ResultType.BITMAP : builder.resultType;
        this.threadMode = (builder.threadMode == null) ? ThreadMode.MAIN : builder.threadMode;
        this.listener = builder.listener;

        // Builder.setUrl stores the url as tag, so it is copied to both fields; a null or empty
        // url leaves tag and url null and the view's tag untouched.
        if (!TextUtils.isEmpty(builder.tag)) {
            setTag(builder.tag);
            setUrl(builder.tag);
        }

        this.skipCache = builder.skipCache;
        this.skipDiskCache = builder.skipDiskCache;


        queue.add(new tasks.LoadTask());
    }

    /**
     * gets the cache setting
     */
    public CacheFlags getCacheFlags() {
        return cacheFlags;
    }

    /**
     * gets the callback registerd for this request
     */
    public Callback getCallback() {
        return callback;
    }

    /**
     * Gets the image key for cache
     */
    public String getKey() {
        return key;
    }

    /**
     * sets the image tag and stores it on the target view
     *
     * @param tag
     */
    public void setTag(String tag) {
        if (targetView != null) {
            if (targetView.get() != null) {
                targetView.get().setTag(IMAGE_TAG_KEY, tag);
            }
        }
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Sets the fade animation availability
     *
     * @param fadeEnabled enable or diable fade
     */
    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    /**
     * sets the image transformation to apply
     *
     * @param transformation transformation to apply
     */
    public void setTransformation(Transformation transformation) {
        this.transformation = transformation;
    }

    /**
     * Once canceled, the task is dropped and false is returned; otherwise the unbounded queue
     * accepts it and the dispatcher runs it in turn.
     */
    public boolean enqueue(tasks.Task task) {
        if (canceled) {
            return false;
        }
        return queue.add(task);
    }


    /**
     * Runs the fail task on the calling thread, then clears the queue so the dispatcher's next
     * poll finds nothing and its loop ends.
     */
    final void fail(int code, String message, Throwable error) {
        new tasks.FailTask(code, message, error).execute(this);
        queue.clear();
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Builder pattern implementation
     */
    public static class Builder implements RequestBuilder {

        private String key;
        private String tag;
        private Callback callback;
        private CacheFlags cacheFlags;
        private ImageView imageView;
        private ImageView.ScaleType scaleType;
        private Bitmap.Config config;
        private boolean skipCache;
        private boolean skipDiskCache;
        private ResultType resultType;
        private ThreadMode threadMode;
        private int width;
        private int height;
        private RequestListener listener;

        public RequestBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        @Override
        public RequestBuilder setUrl(String url) {
            // The url is kept in the tag field; the ImageRequest constructor turns it into both
            // the tag and the url.
            this.tag = url;
            return this;
        }

        @Override
        public RequestBuilder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        @Override
        public RequestBuilder setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        @Override
        public RequestBuilder setCacheFlags(CacheFlags cacheFlags) {
            this.cacheFlags = cacheFlags;
            return this;
        }

        @Override
        public RequestBuilder setSkipCache(boolean skipCache) {
            this.skipCache = skipCache;
            return this;
        }

        @Override
        public RequestBuilder setSkipDiskCache(boolean skipDiskCache) {
            this.skipDiskCache = skipDiskCache;
            return this;
        }

        @Override
        public RequestBuilder setThreadMode(ThreadMode threadMode) {
            this.threadMode = threadMode;
            return this;
        }

        @Override
        public RequestBuilder setListener(RequestListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public RequestBuilder setResultType(ResultType resultType) {
            this.resultType = resultType;
            return this;
        }

        @Override
        public RequestHandle into(Callback callback) {
            this.callback = callback;
            // Both into methods build and submit at once; the returned handle is the new request
            // even when submission failed.
            return new ImageRequest(this).submitRequest();
        }

        @Override
        public RequestHandle into(ImageView imageView) {
            this.imageView = imageView;
            return new ImageRequest(this).submitRequest();
        }
    }


    /**
     * Intermediate callback that presents the image in the imageview if configured and then calls the user callback
     */
    class CallbackProxy implements Callback {

        /**
         * user callback
         */
        Callback delegate;

        /**
         * creates a callback delegate to typed images
         *
         * @param delegate the image processing result callback
         */
        public CallbackProxy(Callback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onSuccess(final Result response) {
            // The bitmap is applied only to a view that is still alive, for a BITMAP result (the
            // cast below relies on it), and when the view's tag still equals this request's url; a
            // view since tagged by another request keeps its image.
            ImageView imageView = targetView.get();
            if (imageView != null && resultType == ResultType.BITMAP && isTagMatching(imageView)) {
                final Bitmap bitmap = (Bitmap) response.getData();

                handler.post(new BitmapApplier(this, imageView, bitmap));
            }

            // In MAIN mode the notifier is posted after the applier on the same handler, so the
            // user callback runs after the bitmap is set; otherwise the delegate runs on the
            // calling thread.
            if (threadMode == ThreadMode.MAIN) {
                handler.post(new SuccessNotifier(this, response));

            } else {
                if (delegate != null) {
                    delegate.onSuccess(response);
                }
            }
        }

        /**
         * Example: a request without a url has a null tag, and potential.equals(null) is false, so
         * its bitmap is never set on the view.
         */
        private boolean isTagMatching(ImageView target) {
            if (target != null) {
                Object potential = target.getTag(IMAGE_TAG_KEY);
                if (potential != null && potential.equals(tag)) {
                    return true;
                }
            }
            return false;
        }


        @Override
        public void onError(final int code, final String message, final Throwable error) {
            // The same thread rule as in onSuccess.
            if (threadMode == ThreadMode.MAIN) {
                handler.post(new ErrorNotifier(this, code, message, error));
            } else {
                if (delegate != null) {
                    delegate.onError(code, message, error);
                }
            }
        }

    }


}

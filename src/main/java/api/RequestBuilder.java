/*
 * Describes how an image request is put together: each setter returns a RequestBuilder so calls
 * can be chained, and either into method ends the chain by submitting the request and returning a
 * handle for it.
 */
package api;

import android.widget.ImageView;

import app.image.CacheFlags;

/**
 * Builds an image request and submits it into a view or a callback.
 */
public interface RequestBuilder {

    RequestBuilder setUrl(String url);

    RequestBuilder setSize(int width, int height);

    RequestBuilder setScaleType(ImageView.ScaleType scaleType);

    RequestBuilder setCacheFlags(CacheFlags cacheFlags);

    RequestBuilder setSkipCache(boolean skipCache);

    RequestBuilder setSkipDiskCache(boolean skipDiskCache);

    RequestBuilder setThreadMode(ThreadMode threadMode);

    RequestBuilder setListener(RequestListener listener);

    RequestBuilder setResultType(ResultType resultType);

    /**
     * The two overloads differ only in the target: the callback receives a Result, while the view
     * form takes an ImageView.
     */
    RequestHandle into(Callback callback);

    RequestHandle into(ImageView imageView);
}

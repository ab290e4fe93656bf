/*
 * Serves one image request, first from the memory cache for bitmap requests, otherwise through a
 * load shared by all requests with the same result type and key. The first request for a load key
 * puts a waiting list in the loader's pending map and runs the load; later ones only join that
 * list. The load reads the file cache or the downloader, and either hands over the bytes or
 * decodes them. deliver and fail both take the list out through finish, so the first of them to
 * run answers the list and any later one finds it gone.
 */
package tasks;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import api.Callback;
import api.Result;
import api.ResultType;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.image.Logger;

/**
 * Loads a request's image: from the memory cache, else from the file cache or the downloader,
 * decoded unless the bytes were asked for. Requests for a key already loading wait for that load
 * and get its result; each result reaches every waiting request.
 */
public class LoadTask implements Task {

    @Override
    public String getName() {
        return "load";
    }

    @Override
    public void execute(final ImageRequest request) {
        final ImageLoader loader = ImageLoader.getInstance();
        // Falling back to the URL lets keyless requests for one URL share cache entries and loads.
        final String key = request.getKey() != null ? request.getKey() : request.getUrl();
        // With neither key nor URL, a FailTask with code 1000 is queued on the request and no load
        // starts.
        if (key == null) {
            request.enqueue(new FailTask(1000, "no key or url", null));
            return;
        }
        final boolean bitmapWanted = request.getResultType() == ResultType.BITMAP;

        // Only bitmap requests look here, as this cache holds decoded bitmaps; a hit answers just
        // this request and adds no pending entry.
        if (bitmapWanted && !request.isSkipCache()) {
            Bitmap cached = loader.getMemoryCache().get(key);
            if (cached != null) {
                Logger.logDebug("memory cache: " + key);
                request.getCallback().onSuccess(loader.getResultHandler().handle(request, cached));
                return;
            }
        }

        // Loads of one key for bitmaps and for bytes are kept apart, as their results differ.
        final String loadKey = request.getResultType() + ":" + key;
        // Lookup and insert happen under one lock on the shared map, so two threads with the same
        // load key cannot both start a load.
        Map<String, List<ImageRequest>> pending = loader.getPendingRequests();
        synchronized (pending) {
            List<ImageRequest> waiting = pending.get(loadKey);
            // A load for this key is already running: the request joins its list and is answered
            // by that load's deliver or fail.
            if (waiting != null) {
                waiting.add(request);
                return;
            }
            waiting = new ArrayList<>();
            waiting.add(request);
            pending.put(loadKey, waiting);
        }
        // A runtime exception answers every waiter with code 2000 and frees the key; otherwise the
        // entry would stay and later requests would join it and never be answered.
        try {
            load(loader, request, key, loadKey);
        } catch (RuntimeException e) {
            fail(loader, loadKey, 2000, e.getMessage(), e);
        }
    }

    private void load(final ImageLoader loader, final ImageRequest request, final String key,
                      final String loadKey) {
        byte[] data = null;
        // skipCache also skips this file-cache read, while the write below depends only on
        // cacheFlags.diskCache.
        if (!request.isSkipCache() && !request.isSkipDiskCache()) {
            data = loader.getFileCache().get(key);
        }
        if (data != null) {
            Logger.logDebug("file cache: " + key);
        } else {
            // A one-slot array lets the callback pass the bytes out; it is read as soon as
            // download returns.
            final byte[][] downloaded = new byte[1][];
            loader.getDownloader().download(request.getUrl(), new Callback() {
                @Override
                public void onSuccess(Result result) {
                    downloaded[0] = (byte[]) result.getData();
                }

                @Override
                public void onError(int code, String message, Throwable error) {
                    Logger.logError("download " + key + ": " + code + " " + message);
                    fail(loader, loadKey, code, message, error);
                }
            });
            data = downloaded[0];
            // When onError ran, fail has already answered the waiting list, so the load just ends.
            if (data == null) {
                return;
            }
            if (request.getCacheFlags().diskCache) {
                loader.getFileCache().put(key, data);
            }
        }

        // Byte requests get the raw data, from the file cache or the download alike.
        if (request.getResultType() != ResultType.BITMAP) {
            deliver(loader, loadKey, data);
            return;
        }
        // Display params come from the request that started the load; requests that joined later
        // get the same bitmap, each passed through the result handler with its own request.
        loader.getDecoder().decode(data, loader.createDisplayParams(request), new Callback() {
            @Override
            public void onSuccess(Result result) {
                Bitmap bitmap = (Bitmap) result.getData();
                // Stored under the plain key, not loadKey, so the memory lookup above finds it.
                if (request.getCacheFlags().memoryCache) {
                    loader.getMemoryCache().put(key, bitmap);
                }
                deliver(loader, loadKey, bitmap);
            }

            @Override
            public void onError(int code, String message, Throwable error) {
                fail(loader, loadKey, code, message, error);
            }
        });
    }

    /**
     * Removing the list under the lock ends the load: a request arriving afterwards starts a new
     * one. A key already removed gives an empty list.
     */
    private static List<ImageRequest> finish(ImageLoader loader, String loadKey) {
        Map<String, List<ImageRequest>> pending = loader.getPendingRequests();
        synchronized (pending) {
            List<ImageRequest> waiting = pending.remove(loadKey);
            return waiting != null ? waiting : Collections.<ImageRequest>emptyList();
        }
    }

    private static void deliver(ImageLoader loader, String loadKey, Object data) {
        for (ImageRequest waiting : finish(loader, loadKey)) {
            waiting.getCallback().onSuccess(loader.getResultHandler().handle(waiting, data));
        }
    }

    /**
     * Each waiter gets its own FailTask, run at once rather than queued.
     */
    private static void fail(ImageLoader loader, String loadKey, int code, String message, Throwable error) {
        for (ImageRequest waiting : finish(loader, loadKey)) {
            new FailTask(code, message, error).execute(waiting);
        }
    }
}

package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import api.Config;
import api.Decoder;
import api.Downloader;
import api.FileCache;
import api.MemoryCache;
import api.ResultHandler;
import api.Storage;
import cache.FileCacheFactory;
import cache.MemoryCacheFactory;
import display.DisplayParams;
import processing.ResultHandlerFactory;
import provider.DownloaderFactory;
import provider.ExecutorFactory;

/**
 * Holds the shared image loading components and the pending requests
 *
 */
public class ImageLoader {

    /**
     * Decodes image bytes into a bitmap; null when the bytes are no image.
     */
    public interface BitmapDecoder {
        Bitmap decode(byte[] data);
    }

    /**
     * Volatile so the instance set by initialize is visible to worker threads that call
     * getInstance.
     */
    private static volatile ImageLoader instance;
    private final Config config;
    private Downloader downloader;
    private Decoder decoder;
    private ResultHandler resultHandler;
    private ExecutorService executor;
    private MemoryCache memoryCache;
    private FileCache fileCache;

    private Storage storage;


    /**
     * Concurrent map so pending request lists can be read and changed from several threads.
     */
    private Map<String, List<ImageRequest>> pendingRequests = new ConcurrentHashMap<>();

    /**
     * creates an instance of factory associated with the provided configuration
     *
     * @param config
     */
    public ImageLoader(Context context, Config config) {
        Preconditions.checkNotNull(config);
        this.config = config;
        this.storage = config.getStorage();

        // Falls back to storage built from the context when the config supplies none.
        if (storage == null) {
            storage = Storage.create(context);
        }
    }

    /**
     * gets the initialized instance of the factory
     *
     * @return instance of the factory
     */
    public static ImageLoader getInstance() {
        // Fails with a message instead of returning null when initialize has not been called.
        Preconditions.checkNotNull(instance, "ImageFactory was not initialized!");
        return instance;
    }

    /**
     * creates a new memory cache instance
     */
    private MemoryCache createMemoryCache() {
        MemoryCache cache = config.getMemoryCache();
        if (cache != null) {
            return MemoryCacheFactory.wrap(cache);
        }
        // Each create method prefers a component from the config and builds a default otherwise; a
        // configured memory cache is still wrapped.
        return MemoryCacheFactory.create(storage.getCacheConfig());
    }

    /**
     * creates a new file cache instance
     */
    private FileCache createFileCache() {
        FileCache cache = config.getFileCache();
        if (cache != null) {
            return cache;
        }

        return FileCacheFactory.create(storage.getCacheConfig());
    }

    /**
     * creates a new decoder instance associated with the factory storage configuration
     */
    private Decoder createDecoder() {
        Decoder decoder = config.getDecoder();
        if (decoder != null) {
            return decoder;
        }
        // Calling getExecutor here creates the executor too if it does not exist yet.
        return new decode.BitmapDecoder(storage.getDecodeConfig(), storage.getDecodeOptions(), getExecutor());
    }

    /**
     * creates a new result handler interface instance
     */
    private ResultHandler createResultHandler() {
        ResultHandler resultHandler = config.getResultHandler();
        return (resultHandler == null) ? ResultHandlerFactory.create() : resultHandler;
    }

    /**
     * creates a new downloader instance
     */
    private Downloader createDownloader() {
        Downloader downloader = config.getDownloader();
        if (downloader != null) {
            return downloader;
        }
        return DownloaderFactory.create();
    }

    private ExecutorService createExecutor() {
        ExecutorService executor = config.getExecutor();
        if (executor != null) {
            return executor;
        }
        return ExecutorFactory.create();
    }

    /**
     * Gets the memory cache, and creates one if not avaialable
     *
     * @return {@link  MemoryCache} instance
     */
    public synchronized MemoryCache getMemoryCache() {
        if (memoryCache == null) {
            memoryCache = createMemoryCache();
        }
        return memoryCache;
    }

    /**
     * gets the file cache, and creates one if not available
     *
     * @return {@link  FileCache} instance
     */
    public synchronized FileCache getFileCache() {
        if (fileCache == null) {
            fileCache = createFileCache();
        }
        return fileCache;
    }

    /**
     * gets the existing {@link  Decoder} instance or create one if not available
     *
     * @return decoder instance
     */
    public Decoder getDecoder() {
        if (decoder == null) {
            decoder = createDecoder();
        }
        return decoder;
    }

    /**
     * gets the result handler interface, creates one if not existing
     *
     * @return result handler
     */
    public ResultHandler getResultHandler() {
        if (resultHandler == null) {
            resultHandler = createResultHandler();
        }
        return resultHandler;
    }

    /**
     * gets exitsing downloader or creates one if not existing
     * <p>
     * see {@link  Downloader} for more info
     */
    public Downloader getDownloader() {
        if (downloader == null) {
            downloader = createDownloader();
        }
        return downloader;
    }

    public ExecutorService getExecutor() {
        if (executor == null) {
            executor = createExecutor();
        }
        return executor;
    }

    public Map<String, List<ImageRequest>> getPendingRequests() {
        return pendingRequests;
    }

    /**
     * Replaces any earlier instance, so components built before a second call are not reused.
     */
    public static synchronized void initialize(Context context, Config config) {
        instance = new ImageLoader(context, config);
        Logger.setLogSink(config.getLogSink());
    }

    /**
     * Missing scale type or bitmap config fall back to the display defaults; width and height pass
     * through as given.
     */
    public DisplayParams createDisplayParams(ImageRequest imageRequest) {
        ImageView.ScaleType scaleType = imageRequest.getScaleType();
        if (scaleType == null) {
            scaleType = DisplayParams.defaultScaleType;
        }
        Bitmap.Config config = imageRequest.getConfig();
        if (config == null) {
            config = DisplayParams.defaultConfig;
        }
        return new DisplayParams(imageRequest.getWidth(), imageRequest.getHeight(), scaleType, config);
    }
}

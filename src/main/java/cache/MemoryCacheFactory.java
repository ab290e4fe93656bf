package cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import api.MemoryCache;
import api.Storage;

/**
 * Memory caches that several workers may use at once.
 */
public final class MemoryCacheFactory {

    private MemoryCacheFactory() {
    }

    /**
     * A least-recently-used cache holding at most the configured number of bitmap bytes; a bitmap
     * larger than the whole cache is not stored.
     */
    public static MemoryCache create(Storage.CacheConfig config) {
        final LruCache<String, Bitmap> lru = new LruCache<String, Bitmap>(config.memorySize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        return new MemoryCache() {
            @Override
            public Bitmap get(String key) {
                return lru.get(key);
            }

            @Override
            public boolean put(String key, Bitmap value) {
                if (value.getByteCount() > lru.maxSize()) {
                    return false;
                }
                lru.put(key, value);
                return true;
            }
        };
    }

    /**
     * Serializes the calls into a caller's cache.
     */
    public static MemoryCache wrap(final MemoryCache cache) {
        return new MemoryCache() {
            @Override
            public synchronized Bitmap get(String key) {
                return cache.get(key);
            }

            @Override
            public synchronized boolean put(String key, Bitmap value) {
                return cache.put(key, value);
            }
        };
    }
}

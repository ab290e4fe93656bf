package app.image;

/**
 * Per-request choice of which cache layers receive results.
 */
public class CacheFlags {
    /**
     * whether to save the results in memory cache
     */
    public boolean memoryCache;

    /**
     * whether to save the results in disk cache
     * <p>
     * _default_ is {@code true}
     */
    public boolean diskCache;

    public CacheFlags(boolean memoryCache, boolean diskCache) {
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
    }

    /**
     * Both memory and disk caching enabled, used when a builder gives no flags.
     */
    public static CacheFlags defaults() {
        return new CacheFlags(true, true);
    }
}

package api;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * Where and how large the caches are, and how images are decoded.
 */
public class Storage {

    /**
     * The cache settings: the file cache's folder and the memory cache's size in bytes.
     */
    public static class CacheConfig {
        public final File directory;
        public final int memorySize;

        public CacheConfig(File directory, int memorySize) {
            this.directory = directory;
            this.memorySize = memorySize;
        }
    }

    private final CacheConfig cacheConfig;
    private final Bitmap.Config decodeConfig;
    private final int maxDecodeSize;

    /**
     * @param maxDecodeSize the largest side an image asked for at full size is decoded to
     */
    public Storage(File directory, int memorySize, Bitmap.Config decodeConfig, int maxDecodeSize) {
        this.cacheConfig = new CacheConfig(directory, memorySize);
        this.decodeConfig = decodeConfig;
        this.maxDecodeSize = maxDecodeSize;
    }

    /**
     * Files under the app's cache folder, an eighth of the heap for bitmaps, and full-size images
     * bounded by the screen's larger side.
     */
    public static Storage create(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Storage(new File(context.getCacheDir(), "images"),
                (int) (Runtime.getRuntime().maxMemory() / 8), Bitmap.Config.ARGB_8888,
                Math.max(metrics.widthPixels, metrics.heightPixels));
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public Bitmap.Config getDecodeConfig() {
        return decodeConfig;
    }

    public int getDecodeOptions() {
        return maxDecodeSize;
    }
}

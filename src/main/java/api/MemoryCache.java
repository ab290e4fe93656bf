package api;

import android.graphics.Bitmap;

import app.image.Cache;

/**
 * Decoded bitmaps by key.
 */
public interface MemoryCache extends Cache<String, Bitmap> {
}

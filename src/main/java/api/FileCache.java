package api;

import app.image.Cache;

/**
 * Downloaded image bytes by key, kept on disk.
 */
public interface FileCache extends Cache<String, byte[]> {
}

/*
 * Builds a FileCache that stores each value as its own file in the configured directory, with the
 * file named by Md5Digest.md5Hex of the key, so any key string maps to one fixed file name. get
 * reads the whole file back into a byte array; put writes a temporary file and then renames it
 * onto the target. The two share only the directory captured at creation and keep nothing in
 * memory. I/O failures are logged and come back as null or false rather than being thrown.
 */
package cache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import api.FileCache;
import api.Storage;
import app.filecache.Md5Digest;
import app.image.Logger;

/**
 * A file cache in the configured folder, one file per key, named by the key's MD5.
 */
public final class FileCacheFactory {

    /**
     * Private, so the class is used only through its static create.
     */
    private FileCacheFactory() {
    }

    /**
     * Each call returns a new cache bound to the directory the config holds at this moment; the
     * anonymous class captures the local copy.
     */
    public static FileCache create(Storage.CacheConfig config) {
        final File directory = config.directory;
        return new FileCache() {
            @Override
            public byte[] get(String key) {
                File file = new File(directory, Md5Digest.md5Hex(key));
                // A key that was never put has no regular file, so get returns null without
                // logging anything.
                if (!file.isFile()) {
                    return null;
                }
                try (InputStream in = new FileInputStream(file)) {
                    // The file length only sizes the first buffer; the loop below still reads to
                    // the end of the stream.
                    ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    return out.toByteArray();
                } catch (IOException e) {
                    Logger.logError("FileCache", "read " + key + ": " + e.getMessage());
                    return null;
                }
            }

            /**
             * Writes a temporary file and renames it, so a reader never sees half a file.
             */
            @Override
            public boolean put(String key, byte[] value) {
                // The directory is created on the first put; if it is missing and can't be made,
                // the put fails before any file is opened.
                if (!directory.isDirectory() && !directory.mkdirs()) {
                    return false;
                }
                File file = new File(directory, Md5Digest.md5Hex(key));
                // The thread id keeps two threads that put the same key at once from sharing one
                // temp file; for example, file name abc written on thread 7 first goes to
                // abc.7.tmp.
                File temp = new File(directory, file.getName() + "." + Thread.currentThread().getId() + ".tmp");
                try (OutputStream out = new FileOutputStream(temp)) {
                    out.write(value);
                } catch (IOException e) {
                    Logger.logError("FileCache", "write " + key + ": " + e.getMessage());
                    temp.delete();
                    return false;
                }
                // When the rename reports false, the value is not stored under the key.
                return temp.renameTo(file);
            }
        };
    }
}

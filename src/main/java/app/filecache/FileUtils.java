package app.filecache;

import android.content.Context;

import com.ironsource.environment.o_2;
import com.ironsource.sdk.data.f_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * FileUtils is an utility class to manage files and folders.
 */
public class FileUtils {

    /**
     * The same folder name is used under both storage roots. A version change clears it under
     * both.
     */
    private static final String cacheFolderName = "supersonicads";

    /**
     * check if file exists
     * 
     * @param parent
     *            the parent directory
     * @param path
     *            the relative path to the file
     * @return true if the file path was found
     */
    public static boolean fileExists(String parent, String path) {
        File file = new File(parent, path);
        return file.exists();
    }

    /**
     * @return file path string of the Cache directory
     */
    public static String getCacheDirectory(Context ctx) {
        // The folder is created before resolving, so the unchanged-version branch always returns
        // an existing path.
        ensureCacheDirectory(ctx);
        return resolveCacheDirectory(ctx);
    }

    /**
     * Deletes everything under the given directory.
     * 
     * @param fileOrDirectory
     * @return true if every child was deleted
     */
    private static boolean deleteRecursively(File fileOrDirectory) {
        // Only the contents are removed; the directory itself stays. A failed child makes the
        // result false, but deletion continues. A plain file or an unreadable path gives true.
        boolean deleted = true;
        File[] files = fileOrDirectory.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    deleted &= deleteRecursively(child);
                }
                if (!child.delete()) {
                    deleted = false;
                }
            }
        }
        return deleted;
    }

    /**
     * describes the file tree under the input directory in JSON
     * 
     * @param directory
     * @return a JSON
     */
    private static Object buildFileTreeJson(File directory) {
        JSONObject jsonDirectory = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // A plain file is described as a one-element array holding its name; a directory
            // becomes an object.
            if (directory.isFile()) {
                jsonArray.put(directory.getName());
                return jsonArray;
            }
            File[] files = directory.listFiles();
            for (File arg : files == null ? new File[0] : files) {
                if (arg.isDirectory()) {
                    jsonDirectory.put(arg.getName(), buildFileTreeJson(arg));
                } else {
                    jsonArray.put(arg.getName());
                    // All files of one directory share this single array under the "files" key.
                    jsonDirectory.put("files", jsonArray);
                }
            }

            if (directory.isDirectory()) {
                // The update time is looked up by the bare directory name, not its full path.
                String lastUpdateTime = SettingsStore.getInstance().getLastUpdateTime(directory.getName());
                if (lastUpdateTime != null) {
                    jsonDirectory.put("lastUpdateTime", lastUpdateTime);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonDirectory;
    }

    /**
     * getCacheFile
     * 
     * @return File to the cache
     */
    private static File getCacheFile(Context ctx, String name) {
        // The storage root is chosen again on each call, so it can differ between calls.
        File file = new File(getStorageRoot(ctx) + File.separator + name);
        return file;
    }

    /**
     * ensureCacheDirectory
     * 
     * @return file path string to the cache
     */
    private static String ensureCacheDirectory(Context ctx) {
        File file = getCacheFile(ctx, cacheFolderName);
        if (!file.exists()) {
            // The parent must already exist. The path is returned whether or not mkdir succeeded.
            file.mkdir();
        }
        return file.getPath();
    }

    /**
     * resolveCacheDirectory - cleanup old versions of files and return base
     * cache directory
     * 
     * @return file path string to the cache
     */
    private static String resolveCacheDirectory(Context ctx) {
        String cacheDir;
        // cleaning cache
        String oldSdkVersion = SettingsStore.getPreferences(ctx).getSdkVersion();
        String currentSdkVersion = DeviceInfo.getSdkVersion();

        // the stored SDK version differs from the current one
        if (!oldSdkVersion.equalsIgnoreCase(currentSdkVersion)) {

            SettingsStore.getInstance().setSdkVersion(currentSdkVersion);

            // Both roots are cleared, since getStorageRoot may return either.
            File file = o_2.sb(ctx);
            if (file != null) {
                String basePath = file.getAbsolutePath() + File.separator + cacheFolderName + File.separator;
                clearDirectory(basePath);
            }

            String fileName = o_2.ub(ctx) + File.separator + cacheFolderName + File.separator;
            clearDirectory(fileName);

            // clearDirectory keeps the folder itself, so this mostly returns the path under the
            // current root.
            cacheDir = ensureCacheDirectory(ctx);
        } else {
            cacheDir = getCacheFile(ctx, cacheFolderName).getPath();
        }
        return cacheDir;
    }

    /**
     * checks if the file already exists with the same name
     * 
     * @param parent
     *            cache file path
     * @param fileInfo
     *            - file info
     * @return true if the file already exists in cache
     */
    public static synchronized boolean hasMatchingFile(String parent, f_2 fileInfo) {
        // Only plain files count. The name compare ignores case. A missing folder gives false.
        boolean matchingFile = false;
        File folderFile = new File(parent, fileInfo.getPath());
        if (folderFile.listFiles() != null) {
            for (File fileOrDirectory : folderFile.listFiles()) {
                if (fileOrDirectory.isFile()) {
                    if (fileOrDirectory.getName().equalsIgnoreCase(StorageUtils.getFileName(fileInfo.getFile()))) {
                        matchingFile = true;
                        break;
                    }
                }
            }
        }
        return matchingFile;
    }

    /**
     * writes bytes to file
     * 
     * @param downloadedBytes
     * @return amount of bytes written to file
     * @throws Exception
     */
    public static int writeBytesToFile(byte[] downloadedBytes, String toPath) throws Exception {
        File f = new File(toPath);
        // An existing file at toPath is overwritten. The returned length equals
        // downloadedBytes.length.
        FileOutputStream fos = new FileOutputStream(f);
        ByteArrayInputStream bais = new ByteArrayInputStream(downloadedBytes);

        int length = 0;
        try {
            // 102400 bytes is a 100 KB copy chunk.
            byte[] buffer = new byte[102400];
            int bytes = 0;
            while ((bytes = bais.read(buffer)) != -1) {
                fos.write(buffer, 0, bytes);
                length += bytes;
            }
        } finally {
            fos.close();
            bais.close();
        }
        return length;
    }

    /**
     * deletes the given file
     * 
     * @param file
     * 
     * @return true if the delete succeeded
     */
    public static synchronized boolean deleteFile(File file) {
        // An empty path makes deleteFileByName search the parent directory itself.
        return deleteFileByName(file.getParent(), "", file.getName());
    }

    /**
     * deletes a file from a given parent path, a name of a folder containing
     * the file and the name of the file.
     * 
     * @param parent
     *            cache root
     * @param path
     *            directory containing the file (i.e. videos, images)
     * @param file
     *            the name of the file
     * @return true if the delete succeeded
     */
    public static synchronized boolean deleteFileByName(String parent, String path, String file) {
        // Gives false if the directory is missing, nothing matches, or delete fails. Only the
        // first case-insensitive match among plain files is removed.
        boolean isDeleted = false;
        File imagesFile = new File(parent, path);
        if (imagesFile.exists()) {
            File[] files = imagesFile.listFiles();
            if (files != null) {
                for (File fileOrDirectory : files) {
                    if (fileOrDirectory.isFile()) {
                        if (fileOrDirectory.getName().equalsIgnoreCase(file)) {
                            isDeleted = fileOrDirectory.delete();
                            break;
                        }
                    }
                }
            }
        }
        return isDeleted;
    }

    /**
     * Delete all the files and folders under a path
     * 
     * @param path
     */
    private static void clearDirectory(String path) {

        File dir = new File(path);

        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }

        for (File f : files) {
            if (f.isDirectory()) {
                // Children go first because File.delete fails on a non-empty directory. Delete
                // failures are ignored.
                clearDirectory(f.getAbsolutePath());
                f.delete();
            } else {
                f.delete();
            }
        }
    }

    /**
     * finds which storage is available and returns the path to the available
     * root storage.
     * 
     * @return internal or external storage root path
     */
    public static String getStorageRoot(Context ctx) {

        // The o_2.sb directory is used only if it is non-null and writable; otherwise the o_2.ub
        // path is used.
        if (StorageUtils.isExternalStorageWritable()) {
            File externalStorageDirectory = o_2.sb(ctx);
            if (externalStorageDirectory != null && externalStorageDirectory.canWrite()) {
                return externalStorageDirectory.getPath();
            }
            return o_2.ub(ctx);
        }

        return o_2.ub(ctx);

    }

    /**
     * describes the file tree as a JSON
     * 
     * @param parent
     * @param path
     * @return description as a JSON object
     */
    private static JSONObject buildDirectoryJson(String parent, String path) {
        File file = new File(parent, path);
        JSONObject jsonDirectory = new JSONObject();

        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                try {
                    Object jsonFileTree = buildFileTreeJson(f);
                    // Plain files go under "files"; subdirectories go under their own names.
                    if (jsonFileTree instanceof JSONArray) {
                        JSONArray fileNames = jsonDirectory.optJSONArray("files");
                        jsonDirectory.put("files", fileNames == null ? jsonFileTree : fileNames.put(f.getName()));
                    } else if (jsonFileTree instanceof JSONObject) {
                        jsonDirectory.put(f.getName(), buildFileTreeJson(f));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonDirectory;

    }

    /**
     * @param src
     *            full file path
     * @param dst
     *            full file path
     * @return true if the rename succeeded
     * @throws Exception
     */
    public static boolean renameFile(String src, String dst) throws Exception {
        File from = new File(src);
        File to = new File(dst);

        // A failed rename gives false instead of an exception.
        return from.renameTo(to);
    }

    /**
     * Create the directory path if it does not exist already.
     * 
     * @param parent
     * @param path
     * @return String - the created path or null if the creation failed.
     */
    public static String ensureDirectory(String parent, String path) {
        File file = new File(parent, path);

        if (!file.exists()) {
            // mkdirs also creates missing parents. An existing path is returned as is, even when
            // it is a file.
            boolean created = file.mkdirs();
            if (!created) {
                return null;
            }
        }

        return file.getPath();
    }

    /**
     * Deletes a directory together with everything under it.
     * 
     * @param parent
     * @param path
     * @return true if the directory and its contents were deleted
     */
    public static synchronized boolean deleteDirectory(String parent, String path) {
        File file = new File(parent, path);
        // With && short-circuiting, the directory itself is kept if any child could not be
        // deleted.
        return deleteRecursively(file) && file.delete();
    }

    /**
     * @param directoryPath
     * @return JSON string of directory
     */
    public static String describeDirectory(String parent, String directoryPath) {
        JSONObject jsonObject = buildDirectoryJson(parent, directoryPath);
        try {
            // Only directoryPath is recorded, not the parent.
            jsonObject.put("path", directoryPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}

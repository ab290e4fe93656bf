// Stand-in for ironSource's internal storage helper: the external storage state and a file's name.
package app.filecache;

import android.os.Environment;

class StorageUtils {

    static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The last segment of a path or URL, without its query. */
    static String getFileName(String file) {
        String name = file.substring(file.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query >= 0 ? name.substring(0, query) : name;
    }
}

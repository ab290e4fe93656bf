/*
 * Persists and reads one configuration string through SharedStore, mapping the numeric file type
 * to a storage key; only type 1, key tnc_config, is mapped. Both methods swallow every exception,
 * so a failure shows up only as a missing save or an empty string from load.
 */
package common;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import storage.SharedStore;

public class ConfigStorage {

    public static void save(Context context, int fileType, String saveData) {
        try {
            Map<String, Object> save = new LinkedHashMap<>();
            // Any other fileType leaves the map empty, so nothing is stored.
            switch (fileType) {
                case 1:
                    save.put("tnc_config", saveData);
                    break;
            }
            Logger.debug("MultiProcessFileUtils", "saveData = " + saveData);
            SharedStore.getInstance().put(context, save);

        } catch (Exception e) {
        }
    }

    public static String load(Context context, int fileType) {
        Object saveData = "";
        try {
            switch (fileType) {
                case 1:
                    saveData = SharedStore.getInstance().get(context, "tnc_config", "");
                    break;
            }
        } catch (Exception e) {
        }
        // A stored value that is not a String, or any failure, yields an empty string.
        if (saveData instanceof String) {
            return String.valueOf(saveData);
        }
        return "";
    }

}

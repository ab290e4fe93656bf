package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Key-value store of the app's settings, kept in one preferences file. Values keep their type:
 * strings, ints, longs, floats and booleans; anything else is stored as its text.
 */
public class SharedStore {

    private static final String FILE_NAME = "shared_store";

    private static final SharedStore INSTANCE = new SharedStore();

    private SharedStore() {
    }

    public static SharedStore getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(Context context, Map<String, Object> values) {
        SharedPreferences.Editor editor = preferences(context).edit();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else {
                editor.putString(entry.getKey(), String.valueOf(value));
            }
        }
        editor.apply();
    }

    /**
     * @return the stored value of the key, or defaultValue if none is stored
     */
    public Object get(Context context, String key, Object defaultValue) {
        Object value = preferences(context).getAll().get(key);
        return value != null ? value : defaultValue;
    }
}

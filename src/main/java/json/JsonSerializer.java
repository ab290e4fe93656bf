package json;

import java.util.HashMap;
import java.util.Map;

/** The serialization options that GameSdk.init sets. */
public class JsonSerializer {
    private static final Map<String, Boolean> options = new HashMap<>();

    public static void setOption(String name, boolean value) {
        options.put(name, value);
    }
}

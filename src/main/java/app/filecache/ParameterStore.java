/*
 * Keeps named string parameters in one static map behind a lazily created singleton; addParameter
 * skips a null name or value and replaces the value of an existing name.
 */
package app.filecache;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Parameter store utility that stores named string parameters.
 * 
 */
public class ParameterStore {
    private static ParameterStore mInstance = null;

    /**
     * Static, so the map is shared no matter which instance is used; getParameters returns this
     * live map itself.
     */
    private static Map<String, String> parameters = new HashMap<String, String>();

    private ParameterStore() {
    }

    public static ParameterStore getInstance() {
        if (mInstance == null) {
            mInstance = new ParameterStore();
        }
        return mInstance;
    }
    
    public static boolean isInitialized() {
        return (mInstance != null);
    }
    
    public Map<String, String> getParameters() {
        return parameters;
    }
    
    public void addParameter(String name, String value) {
        if (name != null && value != null) {
            parameters.put(name, value);
        }
    }
}

/*
 * Converts a map of named values into one string; implementations choose the format.
 */
package net;

import java.util.Map;

public interface Formatter {
    String format(Map<String, Object> data);
}

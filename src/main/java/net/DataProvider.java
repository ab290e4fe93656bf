/*
 * Supplies data as a map from names to values; implementations decide the contents.
 */
package net;

import java.util.Map;

public interface DataProvider {
    Map<String, Object> getData();
}

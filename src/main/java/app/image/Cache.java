/*
 * Generic key-value store contract; put returns a boolean outcome.
 */
package app.image;

public interface Cache<K, V> {

    V get(K key);

    boolean put(K key, V value);
}

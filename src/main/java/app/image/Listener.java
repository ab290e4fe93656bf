/*
 * Keyed success and error callback pair; the error value also has type V.
 */
package app.image;

public interface Listener<K, V> {


    void onSuccess(K key, V value);

    void onError(K key, V errorMessage);

}

package util.compat;

/**
 * A value computed on its first use and kept.
 */
public interface Lazy<T> {
    T getValue();

    boolean isInitialized();
}

package util.compat;

/**
 * How a Lazy guards its initializer against threads: SYNCHRONIZED runs it once under a lock,
 * PUBLICATION lets threads race and keeps the first value stored, NONE has no guard.
 */
public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}

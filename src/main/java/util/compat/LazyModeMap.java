/*
 * Maps each LazyThreadSafetyMode ordinal to a switch case number: SYNCHRONIZED 1, PUBLICATION 2,
 * NONE 3. Any other mode stays 0.
 */
package util.compat;

public final class LazyModeMap {
    public static final int[] CASE_BY_MODE = new int[LazyThreadSafetyMode.values().length];

    static {
        CASE_BY_MODE[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        CASE_BY_MODE[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        CASE_BY_MODE[LazyThreadSafetyMode.NONE.ordinal()] = 3;
    }
}

package app.keys;

/**
 * Read access to a version and raw params bytes.
 */
public interface KeyDataOrBuilder extends Ib.J_2 {
    Ib.h_2 getParamsBytes();

    int getVersion();
}

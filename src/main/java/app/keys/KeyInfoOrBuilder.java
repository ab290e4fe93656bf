package app.keys;

/**
 * Shared by KeyInfo and its Builder, so reads work the same on both.
 */
public interface KeyInfoOrBuilder extends Ib.J_2 {
    Ib.h_2 getParamsBytes();

    VersionInfo getPublicKey();

    int getVersion();

    boolean hasPublicKey();
}

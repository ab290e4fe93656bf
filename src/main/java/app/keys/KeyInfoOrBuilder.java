/*
 * Declares the read accessors shared by KeyInfo and KeyInfo.Builder, so code can read either one.
 */
package app.keys;

public interface KeyInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    com.google.protobuf.ByteString getParamsBytes();

    VersionInfo getPublicKey();

    int getVersion();

    boolean hasPublicKey();
}

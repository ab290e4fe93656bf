/*
 * Declares read access to a params byte string and an integer version on a protobuf lite message.
 */
package app.keys;

public interface KeyParamsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    com.google.protobuf.ByteString getParamsBytes();

    int getVersion();
}

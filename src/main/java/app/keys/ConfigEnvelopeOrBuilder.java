/*
 * Read-only accessors for ConfigEnvelope's four fields, implemented by both the message and its
 * Builder.
 */
package app.keys;

public interface ConfigEnvelopeOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  int getVersion();

  boolean hasParams();
  Params getParams();

  com.google.protobuf.ByteString getX();

  com.google.protobuf.ByteString getY();
}

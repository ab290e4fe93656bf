/*
 * Read accessors for a version number and an optional params field of type NameMessage.
 */
package app.keys;

public interface VersionedConfigOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  int getVersion();

  boolean hasParams();
  NameMessage getParams();
}

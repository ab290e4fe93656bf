package app.keys;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access to the KeyRecord fields, shared by the message and its Builder.
 */
public interface KeyRecordOrBuilder extends
    MessageLiteOrBuilder {

  int getVersion();
  boolean hasKeyTemplate();
  KeyTemplate getKeyTemplate();
  boolean hasKeyMaterial();
  VersionedMessage getKeyMaterial();
}

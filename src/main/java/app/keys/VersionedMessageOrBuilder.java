package app.keys;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access to the VersionedMessage fields, shared by the message and its Builder.
 */
public interface VersionedMessageOrBuilder extends
    MessageLiteOrBuilder {

  int getVersion();
  boolean hasParams();
  VersionedParams getParams();
  ByteString getPayload();
}

package app.keys;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access to version and data, shared by VersionInfo and its Builder.
 */
public interface VersionInfoOrBuilder extends
    MessageLiteOrBuilder {

  int getVersion();
  ByteString getData();
}

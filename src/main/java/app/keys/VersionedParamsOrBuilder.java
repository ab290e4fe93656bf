/*
 * Read accessors for optional Status params with a presence check, a ByteString and an int
 * version.
 */
package app.keys;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VersionedParamsOrBuilder extends
        
        MessageLiteOrBuilder {

    boolean hasParams();

    Status getParams();

    ByteString
    getKeyBytes();

    int getVersion();
  }

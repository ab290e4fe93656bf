/*
 * Read accessors shared by HashedParams and its Builder, so callers can read either one the same
 * way.
 */
package app.keys;

import com.google.protobuf.MessageLiteOrBuilder;

public interface HashedParamsOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasParams();
  VersionedParams getParams();

  int getBlockCount();

  int getHashTypeValue();
  HashType getHashType();

  int getBlockSize();
}

/*
 * Read accessors shared by HashInfo and its Builder, with the hash type available both raw and
 * typed.
 */
package app.keys;

public interface HashInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  int getIterations();

  int getSaltLength();

  int getHashTypeValue();
  HashType getHashType();
}

/*
 * Holds a protobuf-lite message with three numeric settings: an iteration count (field 1), a salt
 * length (field 2) and a hash type (field 3) kept as a raw enum number. Builder changes fields by
 * calling the private setters after copyOnWrite, and the getters read the current instance.
 * Serialization skips zero counts and the UNKNOWN_HASH type. Parsing runs through the runtime into
 * the MERGE_FROM_STREAM branch of dynamicMethod. A frozen DEFAULT_INSTANCE and a lazily built
 * parser are shared by every caller.
 */
package app.keys;

import java.io.IOException;
import java.io.InputStream;

public final class HashInfo extends
    com.google.protobuf.GeneratedMessageLite<
        HashInfo, HashInfo.Builder> implements
    HashInfoOrBuilder {
  private HashInfo() {
  }
  public static final int ITERATIONS_FIELD_NUMBER = 1;
  /**
   * Zero is the unset value: it is omitted from the output and from the size.
   */
  private int iterations_;
  @Override
  public int getIterations() {
    return iterations_;
  }

  private void clearIterations() {

    iterations_ = 0;
  }

  private void setIterations(int value) {

    iterations_ = value;
  }

  public static final int SALT_LENGTH_FIELD_NUMBER = 2;
  private int saltLength_;
  @Override
  public int getSaltLength() {
    return saltLength_;
  }

  private void clearSaltLength() {

    saltLength_ = 0;
  }

  private void setSaltLength(int value) {

    saltLength_ = value;
  }

  public static final int HASH_TYPE_FIELD_NUMBER = 3;
  /**
   * Stores the enum's number rather than a HashType, so a number with no matching constant
   * survives parsing and is written back out unchanged.
   */
  private int hashType_;
  @Override
  public int getHashTypeValue() {
    return hashType_;
  }
  @Override
  public HashType getHashType() {
    // forNumber yields null for a number with no constant, and that is reported as UNRECOGNIZED;
    // getHashTypeValue still returns the raw number. For example, a stored 99 with no constant
    // gives UNRECOGNIZED here and 99 from getHashTypeValue.
    HashType result = HashType.forNumber(hashType_);
    return result == null ? HashType.UNRECOGNIZED : result;
  }

  private void clearHashTypeValue() {

    hashType_ = 0;
  }

  private void setHashTypeValue(int value) {

    hashType_ = value;
  }

  /**
   * Null is rejected; the stored value is the constant's number, the same form that parsing
   * produces.
   */
  private void setHashType(HashType value) {
    if (value == null) {
      throw new NullPointerException();
    }

    hashType_ = value.getNumber();
  }

  // Writes every field that differs from its default value.
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
    if (iterations_ != 0) {
      output.writeInt32(1, iterations_);
    }
    if (saltLength_ != 0) {
      output.writeInt32(2, saltLength_);
    }
    // UNKNOWN_HASH acts as the unset hash type: when the stored number equals it, field 3 is left
    // out of the output.
    if (hashType_ != HashType.UNKNOWN_HASH.getNumber()) {
      output.writeEnum(3, hashType_);
    }
  }

  // Computes the serialized size once and caches it.
  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds the cached size, and -1 means it has not been computed yet. Any other value is
    // returned without looking at the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (iterations_ != 0) {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, iterations_);
    }
    if (saltLength_ != 0) {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, saltLength_);
    }
    // Same presence tests as writeTo, so the cached size agrees with what writeTo emits.
    if (hashType_ != HashType.UNKNOWN_HASH.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(3, hashType_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each overload delegates to the runtime with DEFAULT_INSTANCE, which supplies a fresh mutable
   * instance and fills it through MERGE_FROM_STREAM.
   */
  public static HashInfo parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static HashInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static HashInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HashInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HashInfo parseFrom(
      InputStream inputStream)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }
  /**
   * Reads a varint length prefix, then parses exactly that many bytes as one HashInfo.
   */
  public static HashInfo parseDelimitedFrom(
      InputStream inputStream)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }
  public static HashInfo parseFrom(
      InputStream inputStream,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }
  public static HashInfo parseDelimitedFrom(
      InputStream inputStream,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }
  public static HashInfo parseFrom(com.google.protobuf.CodedInputStream codedInputStream)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }
  public static HashInfo parseFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(HashInfo prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Each mutator calls copyOnWrite first so a HashInfo already obtained from build() is not
   * altered, then delegates to the private setter and returns this for chaining.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          HashInfo, HashInfo.Builder> implements
      HashInfoOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public int getIterations() {
      return instance.getIterations();
    }
    public Builder setIterations(int value) {
      copyOnWrite();
      instance.setIterations(value);
      return this;
    }
    public Builder clearIterations() {
      copyOnWrite();
      instance.clearIterations();
      return this;
    }

    @Override
    public int getSaltLength() {
      return instance.getSaltLength();
    }
    public Builder setSaltLength(int value) {
      copyOnWrite();
      instance.setSaltLength(value);
      return this;
    }
    public Builder clearSaltLength() {
      copyOnWrite();
      instance.clearSaltLength();
      return this;
    }

    @Override
    public int getHashTypeValue() {
      return instance.getHashTypeValue();
    }
    /**
     * Accepts any int, including numbers with no HashType constant; getHashType then reports
     * UNRECOGNIZED for them.
     */
    public Builder setHashTypeValue(int value) {
      copyOnWrite();
      instance.setHashTypeValue(value);
      return this;
    }
    @Override
    public HashType getHashType() {
      return instance.getHashType();
    }
    public Builder setHashType(HashType value) {
      copyOnWrite();
      instance.setHashType(value);
      return this;
    }

    public Builder clearHashTypeValue() {
      copyOnWrite();
      instance.clearHashTypeValue();
      return this;
    }

  }

  // Dispatches the lifecycle requests of the message runtime.
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new HashInfo();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT:
        {
          // The visitor receives set flags computed as non-zero for all three ints, the hash type
          // included, and returns the value that survives the merge.
          Visitor visitor = (Visitor) arg0;
          HashInfo other = (HashInfo) arg1;
          iterations_ = visitor.visitInt(
              iterations_ != 0, iterations_,
              other.iterations_ != 0, other.iterations_);
          saltLength_ = visitor.visitInt(
              saltLength_ != 0, saltLength_,
              other.saltLength_ != 0, other.saltLength_);
          hashType_ = visitor.visitInt(
              hashType_ != 0, hashType_,
              other.hashType_ != 0, other.hashType_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
        }
          return this;
        }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite)arg1;
        // Loops until tag 0 (end of input) or until skipField returns false on an end-group tag;
        // tags 8, 16 and 24 are fields 1, 2 and 3, all varint-encoded.
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and discarded; the explicit cases still match even
                // though default appears first.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                iterations_ = input.readInt32();
                break;
              }
              case 16: {

                saltLength_ = input.readInt32();
                break;
              }
              case 24: {
                // The number is stored without checking it against HashType, so an unknown value
                // becomes UNRECOGNIZED only when read through getHashType.
                int rawValue = input.readEnum();

                hashType_ = rawValue;
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled message travels with the wrapped exception; a bare IOException is
            // first turned into InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // Also reached by fall-through after the parse loop, so a stream merge returns
      // DEFAULT_INSTANCE too.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Lazy, double-checked creation of one shared parser; volatile makes the published parser
        // visible to other threads.
        if (parser == null) {
          synchronized (HashInfo.class) {
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<HashInfo>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  private static final HashInfo DEFAULT_INSTANCE;
  static {
    // Created and frozen at class load; every builder and the parser start from this instance.
    DEFAULT_INSTANCE = new HashInfo();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static HashInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<HashInfo> parser;

  public static com.google.protobuf.Parser<HashInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

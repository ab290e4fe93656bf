/*
 * Holds a version number and an opaque byte string as a protobuf-lite message with field numbers 1
 * and 2. Messages come from the static parseFrom methods or from a Builder, and both start from
 * the immutable DEFAULT_INSTANCE. The Builder's setters go through copyOnWrite into the private
 * setters. writeTo and getSerializedSize leave out each field while it holds its default, 0 or
 * empty. dynamicMethod answers the library's requests for new instances, merging, stream parsing
 * and the shared parser.
 */
package app.keys;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Message with version (1) and raw params bytes (2), read through KeyParamsOrBuilder.
 */
public final class KeyParams extends
    GeneratedMessageLite<KeyParams, KeyParams.Builder> implements
    KeyParamsOrBuilder {
  private KeyParams() {
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  /**
   * Defaults to 0, and 0 is never written, so an unset version and a zero version read back the
   * same.
   */
  private int version_;
  @java.lang.Override
  public int getVersion() {
    return version_;
  }
  private void setVersion(int value) {
    version_ = value;
  }

  public static final int PARAMS_BYTES_FIELD_NUMBER = 2;
  private ByteString paramsBytes_ = ByteString.EMPTY;
  @java.lang.Override
  public ByteString getParamsBytes() {
    return paramsBytes_;
  }
  /**
   * Private, so only the Builder changes a message. Null throws NullPointerException instead of
   * being stored.
   */
  private void setParamsBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    paramsBytes_ = value;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // A negative version is written as a ten-byte varint, because int32 values are sign-extended
    // on the wire.
    if (version_ != 0) {
      output.writeInt32(1, version_);
    }
    if (!paramsBytes_.isEmpty()) {
      output.writeBytes(2, paramsBytes_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSerializedSize is -1 until the first call, and after that the cached value is
    // returned. Example: version 1 and three param bytes give (1 tag + 1 varint) + (1 tag + 1
    // length + 3 data) = 7 bytes.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (version_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(1, version_);
    }
    if (!paramsBytes_.isEmpty()) {
      size += CodedOutputStream
        .computeBytesSize(2, paramsBytes_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static KeyParams parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static KeyParams parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static KeyParams parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static KeyParams parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static KeyParams parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static KeyParams parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static KeyParams parseFrom(CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static KeyParams parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from the default instance and merges the prototype in, so each non-default field of the
   * prototype is copied onto the builder's instance.
   */
  public static Builder newBuilder(KeyParams prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<KeyParams, Builder> implements
      KeyParamsOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public int getVersion() {
      return instance.getVersion();
    }
    /**
     * copyOnWrite gives the builder its own instance before the private setter changes it, so a
     * message already built from this builder keeps its values.
     */
    public Builder setVersion(int value) {
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }

    @java.lang.Override
    public ByteString getParamsBytes() {
      return instance.getParamsBytes();
    }
    public Builder setParamsBytes(ByteString value) {
      copyOnWrite();
      instance.setParamsBytes(value);
      return this;
    }

  }

  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KeyParams();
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
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        KeyParams other = (KeyParams) arg1;
        // The visitor picks each field from the presence flags. In a merge, a non-zero version in
        // other replaces this one and a zero leaves it, so 2 merged with 0 stays 2. Bytes count as
        // present only when they are not the shared ByteString.EMPTY instance.
        version_ = visitor.visitInt(version_ != 0, version_,
            other.version_ != 0, other.version_);
        paramsBytes_ = visitor.visitByteString(paramsBytes_ != ByteString.EMPTY, paramsBytes_,
            other.paramsBytes_ != ByteString.EMPTY, other.paramsBytes_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input =
            (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag is field * 8 + wire type: 8 is field 1 as a varint, 18 is field 2
            // length-delimited, and 0 means the input is exhausted. The default branch sits before
            // the numbered cases, which Java allows, because matching does not depend on order.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and dropped. skipField returns false on an end-group
                // tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                // A repeated field 1 overwrites the earlier value, so the last one on the wire
                // wins.
                version_ = input.readInt32();
                break;
              }
              case 18: {

                paramsBytes_ = input.readBytes();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors are wrapped with this partly filled message attached, so fields read
          // before the failure travel with the exception.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O failures become an InvalidProtocolBufferException with the same message
          // before the same wrapping.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // MERGE_FROM_STREAM has no return of its own and falls into this case once its loop ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The parser is created lazily with double-checked locking. PARSER is volatile, so a
        // thread outside the lock sees a fully constructed parser.
        if (PARSER == null) {
          synchronized (KeyParams.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<KeyParams>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final KeyParams DEFAULT_INSTANCE;
  static {
    // Created and frozen once at class load. Every builder and parse entry point, and
    // Params.getParams when params are absent, starts from this instance.
    DEFAULT_INSTANCE = new KeyParams();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static KeyParams getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<KeyParams> PARSER;

  public static Parser<KeyParams> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

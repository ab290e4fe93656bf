/*
 * Holds a protobuf lite message with an int32 version, an optional Status params message and a
 * bytes key, plus the size, write and parse logic the protobuf runtime calls. Callers read through
 * the getters and change fields only through Builder, whose setters call copyOnWrite() before
 * using this class's private setters. writeTo() and getSerializedSize() skip fields left at their
 * defaults, so a zero version or empty key bytes adds nothing to the output. dynamicMethod()
 * answers the runtime's requests, such as a new instance, a merge from a stream or the shared
 * parser, using one immutable default instance.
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
 * Message with version (1), Status params (2) and key bytes (3), read through VersionedParamsOrBuilder.
 */
public final class VersionedParams extends
    GeneratedMessageLite<VersionedParams, VersionedParams.Builder> implements
    VersionedParamsOrBuilder {
  /**
   * Private, so within this code new instances come only from dynamicMethod and the static block.
   */
  private VersionedParams() {
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  /**
   * Zero is both the default and the not-written value, so a reader cannot tell an explicit 0 from
   * an absent field.
   */
  private int version_;
  @java.lang.Override
  public int getVersion() {
    return version_;
  }
  private void setVersion(int value) {
    version_ = value;
  }

  public static final int PARAMS_FIELD_NUMBER = 2;
  private Status params_;
  @java.lang.Override
  public boolean hasParams() {
    // Null means absent; getParams() then returns Status's default instance, so this is the only
    // way to tell absent from set but empty.
    return params_ != null;
  }
  @java.lang.Override
  public Status getParams() {
    return params_ == null ? Status.getDefaultInstance() : params_;
  }
  private void setParams(Status value) {
    if (value == null) {
      throw new NullPointerException();
    }
    params_ = value;
  }

  public static final int KEY_BYTES_FIELD_NUMBER = 3;
  /**
   * Starts as EMPTY and setKeyBytes refuses null, so writeTo can call isEmpty() without a null
   * check.
   */
  private ByteString keyBytes_ = ByteString.EMPTY;
  @java.lang.Override
  public ByteString getKeyBytes() {
    return keyBytes_;
  }
  private void setKeyBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    keyBytes_ = value;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Example: version 5 writes tag byte 8 (field 1, varint) and then byte 5; version 0 writes
    // nothing.
    if (version_ != 0) {
      output.writeInt32(1, version_);
    }
    // Presence, not content, decides output: a set but empty Status still writes tag 18 and a zero
    // length.
    if (params_ != null) {
      output.writeMessage(2, getParams());
    }
    if (!keyBytes_.isEmpty()) {
      output.writeBytes(3, keyBytes_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // A value other than -1 was stored by an earlier call and is reused as is.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // These checks must match writeTo() so the size equals the bytes written. Example: version 5
    // and a 3-byte key give 2 + (1 tag + 1 length + 3) = 7.
    size = 0;
    if (version_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(1, version_);
    }
    if (params_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getParams());
    }
    if (!keyBytes_.isEmpty()) {
      size += CodedOutputStream
        .computeBytesSize(3, keyBytes_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static VersionedParams parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    // All parse overloads hand DEFAULT_INSTANCE to the runtime as the prototype it builds the
    // result from.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VersionedParams parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionedParams parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VersionedParams parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionedParams parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static VersionedParams parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VersionedParams parseFrom(CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static VersionedParams parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(VersionedParams prototype) {
    // Starts from an empty builder and copies the prototype's fields over it.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<VersionedParams, Builder> implements
      VersionedParamsOrBuilder {
    /**
     * Each setter's copyOnWrite() gives the builder its own mutable copy before the first change,
     * so the shared default is not modified.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public int getVersion() {
      return instance.getVersion();
    }
    public Builder setVersion(int value) {
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }

    @java.lang.Override
    public boolean hasParams() {
      return instance.hasParams();
    }
    @java.lang.Override
    public Status getParams() {
      return instance.getParams();
    }
    public Builder setParams(Status value) {
      copyOnWrite();
      instance.setParams(value);
      return this;
    }

    @java.lang.Override
    public ByteString getKeyBytes() {
      return instance.getKeyBytes();
    }
    public Builder setKeyBytes(ByteString value) {
      copyOnWrite();
      instance.setKeyBytes(value);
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
        return new VersionedParams();
      }
      case IS_INITIALIZED: {
        // A non-null answer reports the message as initialized; there are no required fields to
        // check.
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
        VersionedParams other = (VersionedParams) arg1;
        // Presence is taken as non-zero, so a zero version in other counts as unset during a
        // merge.
        version_ = visitor.visitInt(version_ != 0, version_,
            other.version_ != 0, other.version_);
        // The visitor gets the raw fields, null meaning absent, not the default instance
        // getParams() returns.
        params_ = visitor.visitMessage(params_, other.params_);
        keyBytes_ = visitor.visitByteString(keyBytes_ != ByteString.EMPTY, keyBytes_,
            other.keyBytes_ != ByteString.EMPTY, other.keyBytes_);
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
            // readTag() returns 0 at end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Its place in the switch does not affect matching; unknown fields are skipped and
              // not kept, and a false return from skipField stops parsing.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 8 is field 1 with wire type 0 (1 << 3 | 0).
              case 8: {

                version_ = input.readInt32();
                break;
              }
              // Tag 18 is field 2 with wire type 2 (2 << 3 | 2); an existing params is kept as a
              // builder so a repeated field 2 merges into it.
              case 18: {
                Status.Builder subBuilder = null;
                if (params_ != null) {
                  subBuilder = params_.toBuilder();
                }
                params_ = input.readMessage(Status.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(params_);
                  params_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 26 is field 3 with wire type 2 (3 << 3 | 2); a later occurrence replaces
              // earlier bytes.
              case 26: {

                keyBytes_ = input.readBytes();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors leave as unchecked exceptions carrying this partly filled message.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // I/O errors are first turned into the parse exception type so both paths look alike.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // MERGE_FROM_STREAM has no break and also ends here, returning the default instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking; the volatile field keeps other threads from seeing a half-built
        // parser.
        if (PARSER == null) {
          synchronized (VersionedParams.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<VersionedParams>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any request the switch does not handle.
    throw new UnsupportedOperationException();
  }

  private static final VersionedParams DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VersionedParams();
    // Made immutable once, before it can be shared through getDefaultInstance() or builders.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static VersionedParams getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<VersionedParams> PARSER;

  public static Parser<VersionedParams> parser() {
    // Goes through GET_PARSER, which creates the shared parser on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

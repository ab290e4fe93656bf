/*
 * Holds a protobuf-lite message of an int version, an optional HashInfo and a byte string, each
 * left out of the encoding while it holds its default. Builders copy the shared immutable
 * DEFAULT_INSTANCE before calling the private setters, and the static parseFrom overloads start
 * from that same instance. dynamicMethod is how GeneratedMessageLite makes instances and builders,
 * merges two messages through a visitor, reads fields from a stream and obtains the lazily created
 * parser.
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
 * Message with version (1), HashInfo params (2) and extra bytes (3), read through HeaderOrBuilder.
 */
public final class Header extends
    GeneratedMessageLite<Header, Header.Builder> implements
    HeaderOrBuilder {
  private Header() {
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  /**
   * Zero counts as unset: writeTo skips it and VISIT treats it as absent.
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
  private HashInfo params_;
  @java.lang.Override
  public boolean hasParams() {
    return params_ != null;
  }
  @java.lang.Override
  public HashInfo getParams() {
    // Never null: an unset params reads as the empty default, so hasParams is needed to tell the
    // two apart.
    return params_ == null ? HashInfo.getDefaultInstance() : params_;
  }
  private void setParams(HashInfo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    params_ = value;
  }

  public static final int EXTRA_FIELD_NUMBER = 3;
  /**
   * Starts as ByteString.EMPTY and setExtra rejects null, so extra_ is never null and isEmpty
   * needs no null check.
   */
  private ByteString extra_ = ByteString.EMPTY;
  @java.lang.Override
  public ByteString getExtra() {
    return extra_;
  }
  private void setExtra(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    extra_ = value;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Fields go out in field-number order, each only when it differs from its default; these tests
    // must match getSerializedSize, or the cached length will not equal the bytes written.
    if (version_ != 0) {
      output.writeInt32(1, version_);
    }
    if (params_ != null) {
      output.writeMessage(2, getParams());
    }
    if (!extra_.isEmpty()) {
      output.writeBytes(3, extra_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Worked size: version 5 costs one tag byte plus one varint byte, 2 in all; a negative version
    // such as -1 is sign-extended to a 10-byte varint, 11 in all.
    if (version_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(1, version_);
    }
    if (params_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getParams());
    }
    // A 3-byte extra costs one tag byte, one length byte and the 3 bytes, 5 in all.
    if (!extra_.isEmpty()) {
      size += CodedOutputStream
        .computeBytesSize(3, extra_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Header parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Header parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Header parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Header parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Header parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Header parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Header parseFrom(CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Header parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Header prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<Header, Builder> implements
      HeaderOrBuilder {
    /**
     * Holds the shared default at first; each setter calls copyOnWrite before writing to instance,
     * so neither the default nor a message already built changes.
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
    public HashInfo getParams() {
      return instance.getParams();
    }
    public Builder setParams(HashInfo value) {
      copyOnWrite();
      instance.setParams(value);
      return this;
    }

    @java.lang.Override
    public ByteString getExtra() {
      return instance.getExtra();
    }
    public Builder setExtra(ByteString value) {
      copyOnWrite();
      instance.setExtra(value);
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
        return new Header();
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
        Header other = (Header) arg1;
        // Scalar and bytes fields have no presence bit, so a zero version, or an extra that is the
        // EMPTY instance itself, is passed as not present; params uses null as absent.
        version_ = visitor.visitInt(version_ != 0, version_,
            other.version_ != 0, other.version_);
        params_ = visitor.visitMessage(params_, other.params_);
        extra_ = visitor.visitByteString(extra_ != ByteString.EMPTY, extra_,
            other.extra_ != ByteString.EMPTY, other.extra_);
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
            // readTag returns 0 at the end of input and skipField returns false on an end-group
            // tag; either ends the loop. Unknown fields are skipped and not kept.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 8 is field 1 with wire type 0: (1 << 3) | 0 = 8; a later occurrence replaces
              // the earlier value.
              case 8: {

                version_ = input.readInt32();
                break;
              }
              // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18. A second params is merged
              // into the one already read, its set fields overwriting the earlier ones.
              case 18: {
                HashInfo.Builder subBuilder = null;
                if (params_ != null) {
                  subBuilder = params_.toBuilder();
                }
                params_ = input.readMessage(HashInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(params_);
                  params_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 26 is field 3 with wire type 2: (3 << 3) | 2 = 26; a later occurrence replaces
              // the earlier bytes.
              case 26: {

                extra_ = input.readBytes();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Both catch blocks rethrow unchecked with the partly read message attached; plain I/O
          // errors are first turned into InvalidProtocolBufferException.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // Reached by fall-through once MERGE_FROM_STREAM's loop ends, so parsing also returns
      // DEFAULT_INSTANCE here.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER, so only one parser is built and other
        // threads see it fully constructed.
        if (PARSER == null) {
          synchronized (Header.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<Header>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final Header DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Header();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Header getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Header> PARSER;

  public static Parser<Header> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

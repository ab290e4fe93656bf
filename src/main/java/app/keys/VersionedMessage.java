/*
 * Carries a version number, an optional nested VersionedParams and a byte payload, and converts
 * them to and from protobuf binary form through the protobuf lite runtime. Callers read values
 * through the getters, and changes go through Builder, which copies its wrapped instance before
 * calling the private setters. Parsing starts in the static parseFrom methods and fills a fresh
 * instance in dynamicMethod's MERGE_FROM_STREAM case. writeTo and getSerializedSize emit fields 1,
 * 2 and 3 in order, and leave out a zero version, an unset params and an empty payload.
 */
package app.keys;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class VersionedMessage extends
    GeneratedMessageLite<
        VersionedMessage, VersionedMessage.Builder> implements
    VersionedMessageOrBuilder {
  /**
   * Starts payload_ at ByteString.EMPTY, so the isEmpty checks in writeTo and getSerializedSize
   * need no null test.
   */
  private VersionedMessage() {
    payload_ = ByteString.EMPTY;
  }
  /**
   * Field number 1, varint, so its tag is 8 (1 << 3 | 0).
   */
  public static final int VERSION_FIELD_NUMBER = 1;
  /**
   * Written with writeUInt32, so a negative int round-trips as the same bits and takes five varint
   * bytes.
   */
  private int version_;
  @java.lang.Override
  public int getVersion() {
    return version_;
  }
  /**
   * Reached only through Builder.setVersion, after copyOnWrite.
   */
  private void setVersion(int value) {
    
    version_ = value;
  }
  private void clearVersion() {
    
    version_ = 0;
  }

  /**
   * Field number 2, length-delimited, so its tag is 18 (2 << 3 | 2).
   */
  public static final int PARAMS_FIELD_NUMBER = 2;
  private VersionedParams params_;
  @java.lang.Override
  public boolean hasParams() {
    return params_ != null;
  }
  @java.lang.Override
  public VersionedParams getParams() {
    // An unset params reads as the VersionedParams default instance, never null; use hasParams to tell
    // unset from set-to-default.
    return params_ == null ? VersionedParams.getDefaultInstance() : params_;
  }
  /**
   * Null is rejected here; clearParams is the way to unset the field.
   */
  private void setParams(VersionedParams value) {
    if (value == null) {
      throw new NullPointerException();
    }
    params_ = value;
    
    }
  private void setParams(
      VersionedParams.Builder builderForValue) {
    // There is no explicit null check; a null builder fails on build().
    params_ = builderForValue.build();
    
  }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeParams(VersionedParams value) {
    // When params_ holds a real value, the two messages are merged field by field. Otherwise value
    // takes its place, and a null value leaves the field unset.
    if (params_ != null &&
        params_ != VersionedParams.getDefaultInstance()) {
      params_ =
        VersionedParams.newBuilder(params_).mergeFrom(value).buildPartial();
    } else {
      params_ = value;
    }
    
  }
  /**
   * Once unset, getParams returns the default instance and field 2 is left out of the output.
   */
  private void clearParams() {  params_ = null;
    
  }

  /**
   * Field number 3, bytes, length-delimited, so its tag is 26 (3 << 3 | 2).
   */
  public static final int PAYLOAD_FIELD_NUMBER = 3;
  /**
   * Kept non-null: the constructor sets EMPTY, setPayload rejects null, and clearPayload restores
   * the default's value.
   */
  private ByteString payload_;
  @java.lang.Override
  public ByteString getPayload() {
    return payload_;
  }
  private void setPayload(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    
  }
  private void clearPayload() {
    
    // Takes the default instance's payload, which its constructor set to ByteString.EMPTY.
    payload_ = getDefaultInstance().getPayload();
  }

  /**
   * Uses the same skip conditions as getSerializedSize, so the two methods must change together.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    if (version_ != 0) {
      output.writeUInt32(1, version_);
    }
    if (params_ != null) {
      output.writeMessage(2, getParams());
    }
    // An empty payload is omitted, so empty and unset payloads look the same on the wire.
    if (!payload_.isEmpty()) {
      output.writeBytes(3, payload_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // A cached value of -1 means not yet computed; otherwise the cached size is returned.
    if (size != -1) return size;

    size = 0;
    if (version_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(1, version_);
    }
    if (params_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getParams());
    }
    if (!payload_.isEmpty()) {
      // Counts tag, length and data. For example, a 200-byte payload costs 1 tag byte, 2 length
      // bytes and 200 data bytes, for 203 in all.
      size += CodedOutputStream
        .computeBytesSize(3, payload_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parse overload passes DEFAULT_INSTANCE to the runtime, which builds the result through
   * dynamicMethod. Malformed input raises InvalidProtocolBufferException.
   */
  public static VersionedMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VersionedMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionedMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VersionedMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionedMessage parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static VersionedMessage parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length first and then parses exactly that many bytes, so messages can follow
   * one another in a stream.
   */
  public static VersionedMessage parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static VersionedMessage parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VersionedMessage parseFrom(CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static VersionedMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts empty. The overload below also merges prototype's set fields into the new builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(VersionedMessage prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  
  /**
   * Wraps a mutable VersionedMessage. Each mutator calls copyOnWrite first, so messages already
   * built are left unchanged.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        VersionedMessage, Builder> implements
      VersionedMessageOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public int getVersion() {
      return instance.getVersion();
    }
    public Builder setVersion(int value) {
      copyOnWrite();
      ((VersionedMessage) instance).setVersion(value);
      return this;
    }
    public Builder clearVersion() {
      copyOnWrite();
      ((VersionedMessage) instance).clearVersion();
      return this;
    }

    @java.lang.Override
    public boolean hasParams() {
      return instance.hasParams();
    }
    @java.lang.Override
    public VersionedParams getParams() {
      return instance.getParams();
    }
    public Builder setParams(VersionedParams value) {
      copyOnWrite();
      ((VersionedMessage) instance).setParams(value);
      return this;
      }
    public Builder setParams(
        VersionedParams.Builder builderForValue) {
      copyOnWrite();
      ((VersionedMessage) instance).setParams(builderForValue);
      return this;
    }
    public Builder mergeParams(VersionedParams value) {
      copyOnWrite();
      ((VersionedMessage) instance).mergeParams(value);
      return this;
    }
    public Builder clearParams() {  copyOnWrite();
      ((VersionedMessage) instance).clearParams();
      return this;
    }

    @java.lang.Override
    public ByteString getPayload() {
      return instance.getPayload();
    }
    public Builder setPayload(ByteString value) {
      copyOnWrite();
      ((VersionedMessage) instance).setPayload(value);
      return this;
    }
    public Builder clearPayload() {  copyOnWrite();
      ((VersionedMessage) instance).clearPayload();
      return this;
    }

  }
  /**
   * The lite runtime calls this for creation, merging, parsing and parser lookup. method picks the
   * case, and arg0 and arg1 carry its inputs.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VersionedMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      // With the merge visitor, each field of other replaces this one only when other's is
      // present. For example, version 3 merged with other's version 0 stays 3.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        VersionedMessage other = (VersionedMessage) arg1;
        version_ = visitor.visitInt(
            version_ != 0, version_,
            other.version_ != 0, other.version_);
        // A set params on both sides is combined, and a null side does not replace a set one.
        params_ = visitor.visitMessage(params_, other.params_);
        payload_ = visitor.visitByteString(
            payload_ != ByteString.EMPTY, payload_,
            other.payload_ != ByteString.EMPTY, other.payload_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        // Runs until readTag returns 0 at end of input, or until skipField meets an end-group tag.
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {

                version_ = input.readUInt32();
                break;
              }
              // A repeated field 2 is merged into the params already read rather than replacing
              // them.
              case 18: {
                VersionedParams.Builder subBuilder = null;
                if (params_ != null) {
                  subBuilder = params_.toBuilder();
                }
                params_ = input.readMessage(
                    VersionedParams.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(params_);
                  params_ = subBuilder.buildPartial();
                }

                break;
              }
              case 26: {

               // readBytes reads the length-prefixed bytes. A repeated field 3 replaces the
               // earlier payload rather than appending to it.
               payload_ =  input.readBytes();
                break;
              }
              default: {
                // Unknown fields are skipped and dropped.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }  catch (InvalidProtocolBufferException e) {
            // Wrapped with the partly filled message attached, so the error can pass through this
            // method's signature.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // A plain IOException becomes an InvalidProtocolBufferException that keeps only its
            // message text.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // once the stream is consumed, falls through to return the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER: later calls skip the lock, and the inner
        // check stops a second parser from being created.
        if (PARSER == null) {    synchronized (VersionedMessage.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<VersionedMessage>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }


  /**
   * The shared empty prototype used by parsing, newBuilder and Builder.
   */
  private static final VersionedMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VersionedMessage();
    // Made read-only before any use, so builders copy it rather than change it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static VersionedMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily in the GET_PARSER case.
   */
  private static volatile Parser<VersionedMessage> PARSER;

  /**
   * Goes through getParserForType to GET_PARSER, so every call returns the same lazily created
   * parser.
   */
  public static Parser<VersionedMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/*
 * Holds a protobuf-lite message with a version number (field 1), an optional nested Params message
 * (field 2) and two byte strings X and Y (fields 3 and 4). Callers read fields through the
 * getters, and they change fields only through Builder, whose setters call the message's private
 * setters after copyOnWrite. writeTo and getSerializedSize encode only fields that differ from
 * their defaults. Parsing enters through the static parseFrom overloads, and the runtime decodes
 * tags in dynamicMethod's MERGE_FROM_STREAM branch. All instances share one frozen
 * DEFAULT_INSTANCE and one lazily created parser.
 */
package app.keys;

import java.io.IOException;
import java.io.InputStream;

public final class ConfigEnvelope extends
    com.google.protobuf.GeneratedMessageLite<
        ConfigEnvelope, ConfigEnvelope.Builder> implements
    ConfigEnvelopeOrBuilder {
  /**
   * Both byte fields start as ByteString.EMPTY rather than null, so the getters, the isEmpty
   * checks in writeTo and the EMPTY reference tests in VISIT never meet null; version_ starts at 0
   * and params_ at null.
   */
  private ConfigEnvelope() {
    x_ = com.google.protobuf.ByteString.EMPTY;
    y_ = com.google.protobuf.ByteString.EMPTY;
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  /**
   * Default 0 means unset: a version of 0 is neither written nor counted in the size.
   */
  private int version_;
  @Override
  public int getVersion() {
    return version_;
  }

  private void clearVersion() {

    version_ = 0;
  }

  private void setVersion(int value) {

    version_ = value;
  }

  public static final int PARAMS_FIELD_NUMBER = 2;
  /**
   * Null marks the field as absent; hasParams tests exactly that, while getParams substitutes
   * Params' default instance so callers never receive null.
   */
  private Params params_;
  @Override
  public boolean hasParams() {
    return params_ != null;
  }
  @Override
  public Params getParams() {
    return params_ == null ? Params.getDefaultInstance() : params_;
  }
  /**
   * Null is rejected here; removing the field goes through clearParams instead.
   */
  private void setParams(Params value) {
    if (value == null) {
      throw new NullPointerException();
    }
    params_ = value;
    

  }
  @SuppressWarnings("ReferenceEquality")
  private void setParams(
      Params.Builder builderForValue) {
    // Keeps whatever builderForValue.build() returns at the moment of the call.
    params_ = builderForValue.build();
    

  }
  @SuppressWarnings({"ReferenceEquality", "ConstantOverflow"})
  private void mergeParams(Params value) {
    // An existing non-default Params is combined with value through a builder, with value's set
    // fields taking precedence; otherwise value replaces it outright. For example, with params_
    // unset, mergeParams(p) leaves params_ pointing at p itself.
    if (params_ != null &&
        params_ != Params.getDefaultInstance()) {
      params_ =
        Params.newBuilder(params_).mergeFrom(value).buildPartial();
    } else {
      params_ = value;
    }
    
  }
  private void clearParams() {  params_ = null;
    

  }

  public static final int X_FIELD_NUMBER = 3;
  private com.google.protobuf.ByteString x_;
  @Override
  public com.google.protobuf.ByteString getX() {
    return x_;
  }

  private void clearX() {
    
    // The default instance's X is ByteString.EMPTY, set by the constructor, so this restores the
    // unset state.
    x_ = getDefaultInstance().getX();
  }

  private void setX(com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    x_ = value;
  }

  public static final int Y_FIELD_NUMBER = 4;
  private com.google.protobuf.ByteString y_;
  @Override
  public com.google.protobuf.ByteString getY() {
    return y_;
  }

  private void clearY() {
    
    // Same as clearX: returns Y to the constructor's empty value.
    y_ = getDefaultInstance().getY();
  }

  private void setY(com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    y_ = value;
  }

  // Writes every field that differs from its default value.
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
    // Fields go out in ascending field number. A Params present but holding only defaults is still
    // written, because presence is tested by null and not by content.
    if (version_ != 0) {
      output.writeInt32(1, version_);
    }
    if (params_ != null) {
      output.writeMessage(2, getParams());
    }
    if (!x_.isEmpty()) {
      output.writeBytes(3, x_);
    }
    if (!y_.isEmpty()) {
      output.writeBytes(4, y_);
    }
  }

  // Computes the serialized size once and caches it.
  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize caches the size; -1 marks it as not yet computed.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (version_ != 0) {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, version_);
    }
    // Uses the same presence tests as writeTo so the computed size equals the number of bytes
    // writeTo emits.
    if (params_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getParams());
    }
    if (!x_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, x_);
    }
    if (!y_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, y_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parse overload hands DEFAULT_INSTANCE to the runtime, which creates a fresh mutable
   * instance and fills it through the MERGE_FROM_STREAM branch below.
   */
  public static ConfigEnvelope parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ConfigEnvelope parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ConfigEnvelope parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ConfigEnvelope parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ConfigEnvelope parseFrom(
      InputStream inputStream)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }
  /**
   * The delimited variants read a varint length prefix first and consume only that many bytes, so
   * several messages can follow one another in one stream.
   */
  public static ConfigEnvelope parseDelimitedFrom(
      InputStream inputStream)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }
  public static ConfigEnvelope parseFrom(
      InputStream inputStream,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }
  public static ConfigEnvelope parseDelimitedFrom(
      InputStream inputStream,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }
  public static ConfigEnvelope parseFrom(com.google.protobuf.CodedInputStream codedInputStream)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }
  public static ConfigEnvelope parseFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ConfigEnvelope prototype) {
    // Merges prototype over a fresh default builder; prototype itself is left unchanged.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Each mutator calls copyOnWrite before touching instance so a message already returned by
   * build() keeps its values, then forwards to the private setter and returns this for chaining;
   * getters read instance directly.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          ConfigEnvelope, ConfigEnvelope.Builder> implements
      ConfigEnvelopeOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public int getVersion() {
      return instance.getVersion();
    }
    public Builder setVersion(int value) {
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }
    public Builder clearVersion() {
      copyOnWrite();
      instance.clearVersion();
      return this;
    }

    @Override
    public boolean hasParams() {
      return instance.hasParams();
    }
    @Override
    public Params getParams() {
      return instance.getParams();
    }
    public Builder setParams(Params value) {
      copyOnWrite();
      instance.setParams(value);
      return this;
    }
    public Builder setParams(
        Params.Builder builderForValue) {
      copyOnWrite();
      instance.setParams(builderForValue);
      return this;
    }
    public Builder mergeParams(Params value) {
      copyOnWrite();
      instance.mergeParams(value);
      return this;
    }
    public Builder clearParams() {
      copyOnWrite();
      instance.clearParams();
      return this;
    }

    @Override
    public com.google.protobuf.ByteString getX() {
      return instance.getX();
    }
    public Builder setX(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setX(value);
      return this;
    }
    public Builder clearX() {
      copyOnWrite();
      instance.clearX();
      return this;
    }

    @Override
    public com.google.protobuf.ByteString getY() {
      return instance.getY();
    }
    public Builder setY(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setY(value);
      return this;
    }
    public Builder clearY() {
      copyOnWrite();
      instance.clearY();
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
        // The empty mutable message that parsing and builders start from.
        return new ConfigEnvelope();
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
          // Merges field by field: each call gets a set flag for both sides (non-zero for
          // version_, not the EMPTY reference for the byte fields) and returns the value to keep;
          // Params is passed by reference, with null meaning absent.
          Visitor visitor = (Visitor) arg0;
          ConfigEnvelope other = (ConfigEnvelope) arg1;
          version_ = visitor.visitInt(
              version_ != 0, version_,
              other.version_ != 0, other.version_);
          params_ = (Params) visitor.visitMessage(
              params_, other.params_);
          x_ = visitor.visitByteString(
              x_ != com.google.protobuf.ByteString.EMPTY, x_,
              other.x_ != com.google.protobuf.ByteString.EMPTY, other.x_);
          y_ = visitor.visitByteString(
              y_ != com.google.protobuf.ByteString.EMPTY, y_,
              other.y_ != com.google.protobuf.ByteString.EMPTY, other.y_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
        }
          return this;
        }
      case MERGE_FROM_STREAM: {
        // A tag is the field number shifted left by three plus the wire type, so 8 is field 1 as a
        // varint, 18 is field 2 length-delimited, and 26 and 34 are the byte fields 3 and 4; tag 0
        // marks end of input.
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite)arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unrecognized tags are skipped and not kept; skipField returning false, which
                // happens on an end-group tag, also stops the loop. Java still matches the
                // numbered cases below even though default is listed first.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                version_ = input.readInt32();
                break;
              }
              case 18: {
                Params.Builder subBuilder = null;
                // A second occurrence of field 2 is merged into the Params already read instead of
                // replacing it, so its parts combine.
                if (params_ != null) {
                  subBuilder = params_.toBuilder();
                }
                params_ = input.readMessage(Params.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(params_);
                  params_ = subBuilder.buildPartial();
                }

                break;
              }
              case 26: {

                // Scalar and bytes fields keep the last occurrence read; an earlier value is
                // overwritten.
                x_ = input.readBytes();
                break;
              }
              case 34: {

                y_ = input.readBytes();
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors escape as RuntimeException wrapping an InvalidProtocolBufferException
            // that carries the partly filled message; plain IOExceptions are converted to that
            // type first.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // When the parse loop finishes, control falls through into this case, so MERGE_FROM_STREAM
      // also returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking builds one shared parser; the volatile field makes a non-null
        // read also see the fully constructed parser.
        if (parser == null) {
          synchronized (ConfigEnvelope.class) {
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ConfigEnvelope>(DEFAULT_INSTANCE);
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

  private static final ConfigEnvelope DEFAULT_INSTANCE;
  static {
    // Built once when the class loads and frozen; it supplies the defaults for clearX and clearY,
    // the starting point of every builder and the prototype for the parser.
    DEFAULT_INSTANCE = new ConfigEnvelope();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ConfigEnvelope getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ConfigEnvelope> parser;

  public static com.google.protobuf.Parser<ConfigEnvelope> parser() {
    // getParserForType reaches the GET_PARSER branch, so this returns the same lazily created
    // parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/*
 * Carries a key template as a protobuf-lite message with fields 1 to 5: a type name, two opaque
 * byte strings, a version and a KeyKind. Builders and parseFrom start from the immutable
 * DEFAULT_INSTANCE. Builder setters call copyOnWrite and then the private setters, which reject
 * null. Serialization skips any field left at its default, and parsing fills fields straight from
 * their tags in MERGE_FROM_STREAM. The kind is stored as its raw number, so unknown kind numbers
 * survive a parse and a re-serialize even though getKind reports them as UNRECOGNIZED.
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
 * Message with type name (1), key bytes (2), value (3), version (4) and KeyKind kind (5), read through KeyTemplateOrBuilder.
 */
public final class KeyTemplate extends
    GeneratedMessageLite<KeyTemplate, KeyTemplate.Builder> implements
    KeyTemplateOrBuilder {
  private KeyTemplate() {
  }
  public static final int TYPE_NAME_FIELD_NUMBER = 1;
  /**
   * The empty string is the default and is never written, so an empty type name and an absent one
   * parse to the same message.
   */
  private String typeName_ = "";
  @java.lang.Override
  public String getTypeName() {
    return typeName_;
  }
  private void setTypeName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    typeName_ = value;
  }

  public static final int KEY_BYTES_FIELD_NUMBER = 2;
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

  public static final int VALUE_FIELD_NUMBER = 3;
  private ByteString value_ = ByteString.EMPTY;
  @java.lang.Override
  public ByteString getValue() {
    return value_;
  }
  private void setValue(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    value_ = value;
  }

  public static final int VERSION_FIELD_NUMBER = 4;
  private int version_;
  @java.lang.Override
  public int getVersion() {
    return version_;
  }
  private void setVersion(int value) {
    version_ = value;
  }

  public static final int KIND_FIELD_NUMBER = 5;
  /**
   * Holds the wire number rather than the enum, so numbers that KeyKind has no constant for are
   * kept.
   */
  private int kind_;
  public int getKindValue() {
    return kind_;
  }
  @java.lang.Override
  public KeyKind getKind() {
    // forNumber yields null for any number but 0, and that null becomes UNRECOGNIZED here. For
    // example, a stored 7 reads as UNRECOGNIZED while getKindValue still returns 7.
    KeyKind result = KeyKind.forNumber(kind_);
    return result == null ? KeyKind.UNRECOGNIZED : result;
  }
  private void setKind(KeyKind value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Passing UNRECOGNIZED throws IllegalArgumentException from getNumber, so that constant can
    // never be set through the Builder.
    kind_ = value.getNumber();
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in number order 1 to 5, each only when it is non-default. This must stay
    // in step with getSerializedSize, which checks the same conditions.
    if (!typeName_.isEmpty()) {
      output.writeString(1, getTypeName());
    }
    if (!keyBytes_.isEmpty()) {
      output.writeBytes(2, keyBytes_);
    }
    if (!value_.isEmpty()) {
      output.writeBytes(3, value_);
    }
    if (version_ != 0) {
      output.writeInt32(4, version_);
    }
    // Kind 0, UNKNOWN_KEY_KIND, is the default and is left out of the output.
    if (kind_ != 0) {
      output.writeEnum(5, kind_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // The size is cached after the first call, with -1 meaning not yet computed. Example: type
    // name "ab" and version 3 give (1 tag + 1 length + 2) + (1 tag + 1 varint) = 6 bytes.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!typeName_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getTypeName());
    }
    if (!keyBytes_.isEmpty()) {
      size += CodedOutputStream
        .computeBytesSize(2, keyBytes_);
    }
    if (!value_.isEmpty()) {
      size += CodedOutputStream
        .computeBytesSize(3, value_);
    }
    if (version_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(4, version_);
    }
    if (kind_ != 0) {
      size += CodedOutputStream
        .computeEnumSize(5, kind_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static KeyTemplate parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static KeyTemplate parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static KeyTemplate parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static KeyTemplate parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static KeyTemplate parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static KeyTemplate parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static KeyTemplate parseFrom(CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static KeyTemplate parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(KeyTemplate prototype) {
    // Merges the prototype into a fresh builder, copying each of its non-default fields.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<KeyTemplate, Builder> implements
      KeyTemplateOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public String getTypeName() {
      return instance.getTypeName();
    }
    public Builder setTypeName(String value) {
      copyOnWrite();
      instance.setTypeName(value);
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

    @java.lang.Override
    public ByteString getValue() {
      return instance.getValue();
    }
    public Builder setValue(ByteString value) {
      copyOnWrite();
      instance.setValue(value);
      return this;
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

    public int getKindValue() {
      return instance.getKindValue();
    }
    @java.lang.Override
    public KeyKind getKind() {
      return instance.getKind();
    }
    /**
     * copyOnWrite gives the builder a private copy of its instance before each change, so
     * templates built earlier are unaffected.
     */
    public Builder setKind(KeyKind value) {
      copyOnWrite();
      instance.setKind(value);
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
        return new KeyTemplate();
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
        KeyTemplate other = (KeyTemplate) arg1;
        // In a merge, a field of other replaces this one only when other holds a non-default
        // value. Strings are tested with isEmpty, bytes against the shared ByteString.EMPTY
        // instance, and ints against 0.
        typeName_ = visitor.visitString(!typeName_.isEmpty(), typeName_,
            !other.typeName_.isEmpty(), other.typeName_);
        keyBytes_ = visitor.visitByteString(keyBytes_ != ByteString.EMPTY, keyBytes_,
            other.keyBytes_ != ByteString.EMPTY, other.keyBytes_);
        value_ = visitor.visitByteString(value_ != ByteString.EMPTY, value_,
            other.value_ != ByteString.EMPTY, other.value_);
        version_ = visitor.visitInt(version_ != 0, version_,
            other.version_ != 0, other.version_);
        // kind_ is visited as a plain int, so a merge copies unknown kind numbers unchanged.
        kind_ = visitor.visitInt(kind_ != 0, kind_,
            other.kind_ != 0, other.kind_);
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
            // A tag is field * 8 + wire type. Tags 10, 18 and 26 are fields 1 to 3
            // length-delimited, tags 32 and 40 are fields 4 and 5 as varints, and 0 marks the end
            // of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unrecognised tags are skipped and their data discarded. An end-group tag makes
                // skipField return false and stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException here, and
                // the catch below wraps it.
                String s = input.readStringRequireUtf8();

                typeName_ = s;
                break;
              }
              case 18: {

                keyBytes_ = input.readBytes();
                break;
              }
              case 26: {

                value_ = input.readBytes();
                break;
              }
              case 32: {

                version_ = input.readInt32();
                break;
              }
              case 40: {
                // The raw number is stored without checking it against KeyKind, so any value read
                // here is kept and written back out.
                int rawValue = input.readEnum();

                kind_ = rawValue;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The exception is wrapped with the partly filled template attached, so fields read
          // before the error go with it.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O failures are turned into InvalidProtocolBufferException with the same
          // message before wrapping.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // MERGE_FROM_STREAM has no return and reaches this case once its loop ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the class builds a single parser lazily. The volatile field
        // makes the published parser visible to all threads.
        if (PARSER == null) {
          synchronized (KeyTemplate.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<KeyTemplate>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final KeyTemplate DEFAULT_INSTANCE;
  static {
    // Built and frozen once at class load, and every builder and parse call begins from this
    // instance.
    DEFAULT_INSTANCE = new KeyTemplate();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static KeyTemplate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<KeyTemplate> PARSER;

  public static Parser<KeyTemplate> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

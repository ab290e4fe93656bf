/*
 * Holds a lite protocol buffer message with three fields: an int32 version (field 1), a nested
 * ConfigEnvelope (field 2) and raw bytes (field 3). Every parseFrom overload passes its input to
 * the library with the immutable DEFAULT_INSTANCE, and the library then calls dynamicMethod, whose
 * stream case decodes the tags into the fields. Changes go through Builder, which copies its
 * wrapped instance before each private setter runs. writeTo and getSerializedSize test the same
 * conditions, so a zero version, an unset key and empty extra bytes cost nothing. Only the nested
 * key tracks presence, and it does so through null.
 */
package app.keys;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;

public final class PublicKeyInfo extends GeneratedMessageLite<PublicKeyInfo, PublicKeyInfo.Builder> implements PublicKeyInfoOrBuilder {
    /**
     * extra_ starts as ByteString.EMPTY and publicKey_ as null, and version_ takes Java's default
     * of 0, so a fresh message is the all-default one.
     */
    private PublicKeyInfo() {
        extra_ = ByteString.EMPTY;
    }

    public static final int VERSION_FIELD_NUMBER = 1;

    /**
     * Zero is the default and is not written. Negative values are legal and take ten bytes each as
     * int32 varints.
     */
    private int version_;

    @Override
    public int getVersion() {
        return version_;
    }

    private void setVersion(int value) {
        this.version_ = value;
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    public static final int PUBLIC_KEY_FIELD_NUMBER = 2;

    /**
     * Null means the field is absent. That differs from holding an empty ConfigEnvelope, which
     * still writes tag 18 and a zero length.
     */
    private ConfigEnvelope publicKey_;

    @Override
    public boolean hasPublicKey() {
        return publicKey_ != null;
    }

    @Override
    public ConfigEnvelope getPublicKey() {
        // Callers never get null: an absent key reads as ConfigEnvelope's default instance, so use
        // hasPublicKey to tell an absent key from an empty one.
        return publicKey_ == null ? ConfigEnvelope.getDefaultInstance() : publicKey_;
    }

    private void setPublicKey(ConfigEnvelope value) {
        if (value == null) {
            throw new NullPointerException();
        }
        publicKey_ = value;
    }

    private void setPublicKey(ConfigEnvelope.Builder builderForValue) {
        // Builds the builder's current state at once, so later changes to builderForValue do not
        // reach this message.
        publicKey_ = builderForValue.build();
    }

    private void mergePublicKey(ConfigEnvelope value) {
        // An existing, non-default key is merged field by field into a copy, with the set fields
        // of value taking precedence; otherwise value simply replaces it. buildPartial skips the
        // required-field check.
        if (publicKey_ != null && publicKey_ != ConfigEnvelope.getDefaultInstance()) {
            publicKey_ = ConfigEnvelope.newBuilder(publicKey_).mergeFrom(value).buildPartial();
        } else {
            publicKey_ = value;
        }
    }

    private void clearPublicKey() {
        // Setting null rather than the default instance is what makes hasPublicKey false and drops
        // field 2 from the output.
        publicKey_ = null;
    }

    public static final int EXTRA_FIELD_NUMBER = 3;

    private ByteString extra_;

    @Override
    public ByteString getExtra() {
        return extra_;
    }

    private void setExtra(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        extra_ = value;
    }

    private void clearExtra() {
        // Resolves to ByteString.EMPTY, which the constructor gave the default instance.
        extra_ = getDefaultInstance().getExtra();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in number order, each only when it is non-default. getSerializedSize
        // skips exactly the same fields, so the cached size matches the bytes written.
        if (version_ != 0) {
            output.writeInt32(1, version_);
        }
        if (publicKey_ != null) {
            output.writeMessage(2, getPublicKey());
        }
        if (!extra_.isEmpty()) {
            output.writeBytes(3, extra_);
        }
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 marks the size as not yet computed; after the first call the cached number
        // is returned without rereading the fields.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (version_ != 0) {
            // For version 300 this adds 3: one byte for tag 8 and two for the varint 300.
            size += CodedOutputStream
                .computeInt32Size(1, version_);
        }
        if (publicKey_ != null) {
            size += CodedOutputStream
                .computeMessageSize(2, getPublicKey());
        }
        if (!extra_.isEmpty()) {
            // For three extra bytes this adds 5: tag 26, one length byte and the three bytes
            // themselves.
            size += CodedOutputStream
                .computeBytesSize(3, extra_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parse overload delegates to the library with DEFAULT_INSTANCE as the prototype, and
     * malformed input raises InvalidProtocolBufferException.
     */
    public static PublicKeyInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PublicKeyInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PublicKeyInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PublicKeyInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PublicKeyInfo parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicKeyInfo parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PublicKeyInfo parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicKeyInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The delimited forms read a varint length first, so several messages can follow one another
     * on one stream.
     */
    public static PublicKeyInfo parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicKeyInfo parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PublicKeyInfo prototype) {
        // Merges the prototype into a builder over the default, so the builder starts with a copy
        // of the prototype's non-default fields.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<PublicKeyInfo, Builder> implements
            PublicKeyInfoOrBuilder {
        // Construct using app.keys.PublicKeyInfo.newBuilder()
        private Builder() {
            // The builder starts by wrapping the shared default. copyOnWrite in each setter
            // replaces it with a private copy before any change is made.
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getVersion() {
            return instance.getVersion();
        }

        public Builder setVersion(int value) {
            // copyOnWrite must come before the private setter so that messages already returned
            // from build() keep their values.
            copyOnWrite();
            ((PublicKeyInfo) instance).setVersion(value);
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            ((PublicKeyInfo) instance).clearVersion();
            return this;
        }

        @Override
        public boolean hasPublicKey() {
            return instance.hasPublicKey();
        }

        @Override
        public ConfigEnvelope getPublicKey() {
            return instance.getPublicKey();
        }

        public Builder setPublicKey(ConfigEnvelope value) {
            copyOnWrite();
            ((PublicKeyInfo) instance).setPublicKey(value);
            return this;
        }

        public Builder setPublicKey(
                ConfigEnvelope.Builder builderForValue) {
            copyOnWrite();
            ((PublicKeyInfo) instance).setPublicKey(
                builderForValue);
            return this;
        }

        public Builder mergePublicKey(ConfigEnvelope value) {
            // Follows the private mergePublicKey: an unset or default key is replaced, and
            // otherwise the two keys are combined field by field.
            copyOnWrite();
            ((PublicKeyInfo) instance).mergePublicKey(value);
            return this;
        }

        public Builder clearPublicKey() {
            copyOnWrite();
            ((PublicKeyInfo) instance).clearPublicKey();
            return this;
        }

        @Override
        public ByteString getExtra() {
            return instance.getExtra();
        }

        public Builder setExtra(ByteString value) {
            copyOnWrite();
            ((PublicKeyInfo) instance).setExtra(value);
            return this;
        }

        public Builder clearExtra() {
            copyOnWrite();
            ((PublicKeyInfo) instance).clearExtra();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // The library routes every generic operation through this dispatcher, passing
        // operation-specific arguments in arg0 and arg1.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PublicKeyInfo();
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
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PublicKeyInfo other = (PublicKeyInfo) arg1;
                // Merge step: the flags say which side holds a non-zero version, so a zero version
                // in other does not overwrite this one.
                version_ = visitor.visitInt(version_ != 0, version_,
                    other.version_ != 0, other.version_);
                // The nested field has no flags because null on either side already marks it as
                // unset.
                publicKey_ = visitor.visitMessage(publicKey_, other.publicKey_);
                // For the bytes field, a value counts as set when it is not the shared
                // ByteString.EMPTY.
                extra_ = visitor.visitByteString(extra_ != ByteString.EMPTY, extra_,
                    other.extra_ != ByteString.EMPTY, other.extra_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, and that ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint.
                            case 8:
                                version_ = input.readInt32();
                                break;
                            // Tag 18 is field 2, length-delimited (2 << 3 | 2). When the key
                            // occurs more than once, the earlier value is turned into a builder,
                            // and the newly read one is merged over it, so repeated occurrences
                            // combine instead of the last one replacing the rest.
                            case 18: {
                                // Merge into an already present public key
                                ConfigEnvelope.Builder subBuilder = null;
                                if (publicKey_ != null) {
                                    subBuilder = (ConfigEnvelope.Builder) publicKey_.toBuilder();
                                }
                                publicKey_ = input.readMessage(ConfigEnvelope.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(publicKey_);
                                    publicKey_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 26 is field 3, length-delimited (3 << 3 | 2); a later occurrence
                            // replaces the earlier bytes.
                            case 26:
                                extra_ = input.readBytes();
                                break;
                            default:
                                // Unknown tags are skipped; skipField returns false for an
                                // end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped in RuntimeException because dynamicMethod declares no checked
                        // exceptions, and the partly parsed message travels with the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // After a stream merge, control falls into this case, so the merge returns
                // DEFAULT_INSTANCE while the parsed fields stay in this.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PublicKeyInfo> parser = PARSER;
                // The volatile field is read into a local, and the lock is taken only while no
                // parser exists, so concurrent first calls share a single parser.
                if (parser == null) {
                    synchronized (PublicKeyInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PublicKeyInfo>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final PublicKeyInfo DEFAULT_INSTANCE;

    static {
        // The default is made immutable once it is built; parsing, builders and clearExtra all
        // start from it.
        PublicKeyInfo defaultInstance =
                new PublicKeyInfo();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static PublicKeyInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PublicKeyInfo> PARSER;

    public static Parser<PublicKeyInfo> parser() {
        // getParserForType reaches the GET_PARSER case above, so this returns the lazily created
        // shared parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

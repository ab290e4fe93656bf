/*
 * Defines an immutable protobuf-lite message with three UTF-8 string fields (typeName_ as field 1,
 * payload_ as 2, label_ as 5), an unsigned integer version_ (field 3) and a boolean active_ (field
 * 4), plus its Builder. The public accessors use other names: getTitle reads typeName_,
 * getDescription payload_, getSize version_, hasTitle active_ and getName label_, and each string
 * getter has a Bytes twin that encodes it as UTF-8. Builder setters call copyOnWrite and then the
 * private mutators, while parsing fills a fresh instance through the MERGE_FROM_STREAM branch of
 * dynamicMethod. Fields at their defaults, an empty string, 0 or false, are left out of the
 * encoding and read back as those defaults.
 */
package app.keys;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;

/**
 * Lite message with three string fields (1, 2, 5), an integer field (3)
 * and a boolean field (4).
 */
public  final class TypedKeyMessage extends
        GeneratedMessageLite<
                TypedKeyMessage, TypedKeyMessage.Builder> implements
        TypedKeyMessageOrBuilder {
    public static final int TYPE_NAME_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor sets it to "" and every setter rejects null, which the isEmpty
     * checks in getSerializedSize and writeTo rely on; payload_ and label_ follow the same rule.
     */
    private java.lang.String typeName_;
    @Override
    public java.lang.String getTitle() {
        return typeName_;
    }
    @Override
    public ByteString
    getTitleBytes() {
        // Encodes the string to UTF-8 on every call; nothing is cached.
        return ByteString.copyFromUtf8(typeName_);
    }
    private void setTypeName(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        typeName_ = value;
    }
    private void clearTypeName() {

        // Resets to the default instance's value, the empty string from the constructor, so field
        // 1 drops out of the encoding.
        typeName_ = getDefaultInstance().getTitle();
    }
    private void setTypeNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws before typeName_ is assigned when the bytes are not valid UTF-8, so a failed call
        // keeps the old value.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        typeName_ = value.toStringUtf8();

    }

    public static final int PAYLOAD_FIELD_NUMBER = 2;
    /**
     * Field 2; same null, empty and UTF-8 rules as typeName_.
     */
    private java.lang.String payload_;
    @Override
    public java.lang.String getDescription() {
        return payload_;
    }
    @Override
    public ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(payload_);
    }
    private void setPayload(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        payload_ = value;
    }
    private void clearPayload() {

        payload_ = getDefaultInstance().getDescription();
    }
    private void setPayloadBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        payload_ = value.toStringUtf8();

    }

    public static final int VERSION_FIELD_NUMBER = 3;
    /**
     * Zero means unset and is not written; a negative int is encoded as a five-byte unsigned
     * varint.
     */
    private int version_;
    @Override
    public int getSize() {
        return version_;
    }
    private void setVersion(int value) {

        version_ = value;
    }
    private void clearVersion() {

        version_ = 0;
    }

    public static final int ACTIVE_FIELD_NUMBER = 4;
    /**
     * Only true is written, as tag 32 plus one byte; false is the default and costs nothing.
     */
    private boolean active_;
    @Override
    public boolean hasTitle() {
        // Returns the stored flag itself, so false covers both cleared and never set.
        return active_;
    }
    private void setActive(boolean value) {

        active_ = value;
    }
    private void clearActive() {

        active_ = false;
    }

    public static final int LABEL_FIELD_NUMBER = 5;
    /**
     * Field 5; same null, empty and UTF-8 rules as typeName_.
     */
    private java.lang.String label_;
    @Override
    public java.lang.String getName() {
        return label_;
    }
    @Override
    public ByteString
    getNameBytes() {
        return ByteString.copyFromUtf8(label_);
    }
    private void setLabel(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        label_ = value;
    }
    private void clearLabel() {

        label_ = getDefaultInstance().getName();
    }
    private void setLabelBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        label_ = value.toStringUtf8();

    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize starts at -1 and caches the first computed total.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!typeName_.isEmpty()) {
            // Example: typeName_ "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all;
            // adding version_ 5 and active_ true adds 2 each, for 9.
            size += CodedOutputStream.computeStringSize(1, getTitle());
        }
        if (!payload_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getDescription());
        }
        if (version_ != 0) {
            size += CodedOutputStream.computeUInt32Size(3, version_);
        }
        if (active_) {
            size += CodedOutputStream.computeBoolSize(4, active_);
        }
        if (!label_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getName());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Same fields, order and conditions as getSerializedSize, so the bytes written match the
        // size it reports.
        if (!typeName_.isEmpty()) {
            output.writeString(1, getTitle());
        }
        if (!payload_.isEmpty()) {
            output.writeString(2, getDescription());
        }
        if (version_ != 0) {
            output.writeUInt32(3, version_);
        }
        if (active_) {
            output.writeBool(4, active_);
        }
        if (!label_.isEmpty()) {
            output.writeString(5, getName());
        }
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to the library helper, which parses with
     * this type's parser into a new message; malformed input, including invalid UTF-8 in a string
     * field, raises InvalidProtocolBufferException.
     */
    public static TypedKeyMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TypedKeyMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TypedKeyMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TypedKeyMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TypedKeyMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TypedKeyMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix and parses only that many bytes, so messages written one
     * after another can be read back in turn.
     */
    public static TypedKeyMessage parseFrom2(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TypedKeyMessage parseFrom2(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TypedKeyMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TypedKeyMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // A Builder over a mutable copy of the empty default instance.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TypedKeyMessage prototype) {
        // Starts empty and merges prototype in, so only its non-default fields are copied.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Getters read the current instance; each setter and clear calls copyOnWrite before the
     * message's private mutator, so a message already returned by build is left unchanged, and
     * returns this for chaining.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TypedKeyMessage, Builder> implements
            TypedKeyMessageOrBuilder {
        // Construct using TypedKeyMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        @Override
        public java.lang.String getTitle() {
            return instance.getTitle();
        }
        @Override
        public ByteString
        getTitleBytes() {
            return instance.getTitleBytes();
        }

        public Builder clearPayload() {  copyOnWrite();
            ((TypedKeyMessage) instance).clearPayload();
            return this;
        }
        @Override
        public java.lang.String getDescription() {
            return instance.getDescription();
        }
        @Override
        public ByteString getDescriptionBytes() {
            return instance.getDescriptionBytes();
        }

        public Builder clearLabel() {  copyOnWrite();
            ((TypedKeyMessage) instance).clearLabel();
            return this;
        }
        @Override
        public boolean hasTitle() {
            return instance.hasTitle();
        }
        public Builder clearVersion() {  copyOnWrite();
            ((TypedKeyMessage) instance).clearVersion();
            return this;
        }
        @Override
        public int getSize() {
            return instance.getSize();
        }
        public Builder clearActive() {  copyOnWrite();
            ((TypedKeyMessage) instance).clearActive();
            return this;
        }
        @Override
        public java.lang.String getName() {
            return instance.getName();
        }
        @Override
        public ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }

        public Builder clearTypeName() {  copyOnWrite();
            ((TypedKeyMessage) instance).clearTypeName();
            return this;
        }
        public Builder setActive(boolean value) {
            copyOnWrite();
            ((TypedKeyMessage) instance).setActive(value);
            return this;
        }
        public Builder setPayload(
                java.lang.String value) {
            copyOnWrite();
            ((TypedKeyMessage) instance).setPayload(value);
            return this;
        }
        public Builder setLabel(
                java.lang.String value) {
            copyOnWrite();
            ((TypedKeyMessage) instance).setLabel(value);
            return this;
        }
        public Builder setTypeName(
                java.lang.String value) {
            copyOnWrite();
            ((TypedKeyMessage) instance).setTypeName(value);
            return this;
        }
        /**
         * The Bytes setters validate UTF-8 in the mutator and throw on invalid input, leaving the
         * field as it was.
         */
        public Builder setPayloadBytes(
                ByteString value) {
            copyOnWrite();
            ((TypedKeyMessage) instance).setPayloadBytes(value);
            return this;
        }
        public Builder setLabelBytes(
                ByteString value) {
            copyOnWrite();
            ((TypedKeyMessage) instance).setLabelBytes(value);
            return this;
        }
        public Builder setTypeNameBytes(
                ByteString value) {
            copyOnWrite();
            ((TypedKeyMessage) instance).setTypeNameBytes(value);
            return this;
        }
        public Builder setVersion(int value) {
            copyOnWrite();
            ((TypedKeyMessage) instance).setVersion(value);
            return this;
        }
    }
    /**
     * Single dispatch point the lite runtime calls to create, merge, parse and find the parser;
     * any request not listed throws UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TypedKeyMessage();
            }
            case IS_INITIALIZED: {
                // Non-null whatever the field values, since no field is checked.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing to freeze: all five fields are strings or primitives.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // Each string counts as present when non-empty and version_ when non-zero; under a
                // merge a present value in other wins, so merging {label_ "b"} into {label_ "a",
                // version_ 2} yields label_ "b" with version_ 2.
                Visitor visitor = (Visitor) arg0;
                TypedKeyMessage other = (TypedKeyMessage) arg1;
                typeName_ = visitor.visitString(!typeName_.isEmpty(),
                        typeName_, !other.typeName_.isEmpty(), other.typeName_);
                payload_ = visitor.visitString(!payload_.isEmpty(),
                        payload_, !other.payload_.isEmpty(), other.payload_);
 this.version_ = visitor.visitInt(version_ != 0,
                        version_, other.version_ != 0, other.version_);
 // The flag doubles as its own presence bit, so a merge can turn false into true but never true
 // into false.
 this.active_ = visitor.visitBoolean(active_, active_,
                        other.active_, other.active_);
                label_ = visitor.visitString(!label_.isEmpty(),
                        label_, !other.label_.isEmpty(), other.label_);
MergeFromVisitor
                    unused = MergeFromVisitor.INSTANCE;return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads one tag at a time, each being field number << 3 | wire type, until tag 0
                // or an end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 marks the end of the input.
                            case 0:
                                done = true;
                                
                                break;
                            // 10, 18 and 42 are fields 1, 2 and 5 with wire type 2;
                            // readStringRequireUtf8 rejects invalid UTF-8, and a repeated tag
                            // overwrites the earlier string.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                typeName_ = s;
                                
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                payload_ = s;
                                
                                break;
                            }
                            // 24 and 32 are fields 3 and 4 with wire type 0 (varint); the last
                            // occurrence wins.
                            case 24: {

                                version_ = input.readUInt32();
                                
                                break;
                            }
                            case 32: {

                                active_ = input.readBool();
                                
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();

                                label_ = s;
                                
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and not kept; false from skipField
                                // means an end-group tag, which ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures leave as RuntimeException carrying the partly filled message; a
                        // plain IOException is first turned into InvalidProtocolBufferException so
                        // both paths wrap the same type.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // MERGE_FROM_STREAM falls through to here when its loop ends, so it also returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile parser field builds the parser at most
                // once, even with concurrent first calls.
                if (parser == null) {
                    synchronized (TypedKeyMessage.class) {
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final  TypedKeyMessage DEFAULT_INSTANCE;

    static {
        // Built once at class load and frozen; builders, the clear methods and the parser all rely
        // on it.
        DEFAULT_INSTANCE = new TypedKeyMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }
    public static TypedKeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<TypedKeyMessage> parser;
    public static Parser<TypedKeyMessage> parser() {
        // getParserForType reaches the GET_PARSER branch of dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Strings start as "" so the non-null rule holds from construction onward, including for
     * DEFAULT_INSTANCE.
     */
    private TypedKeyMessage() {
        typeName_ = "";
        payload_ = "";
        label_ = "";
    }
}

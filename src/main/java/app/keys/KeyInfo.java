/*
 * Holds a protobuf lite message with an int version (field 1), a params byte string (field 2) and
 * a nested VersionInfo public key (field 3). No public method changes a KeyInfo. Its private
 * setters are reached only through Builder, which copies the wrapped instance before each change.
 * Every static parse method passes DEFAULT_INSTANCE to the GeneratedMessageLite runtime as the
 * prototype, and the runtime then calls dynamicMethod to create instances, merge messages, read
 * fields from a CodedInputStream and fetch the one shared parser. writeTo and getSerializedSize
 * both skip fields at their default values, so they must stay in step when a field is added.
 */
package app.keys;

import java.io.IOException;
import java.io.InputStream;

public final class KeyInfo extends com.google.protobuf.GeneratedMessageLite<KeyInfo, KeyInfo.Builder> implements KeyInfoOrBuilder {
    /**
     * The field numbers fix the wire tags matched in MERGE_FROM_STREAM. A tag is the field number
     * shifted left by three, ORed with the wire type. For example, params is 2<<3|2 = 18
     * (length-delimited) and version is 1<<3|0 = 8 (varint).
     */
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int PUBLIC_KEY_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyInfo DEFAULT_INSTANCE;
    /**
     * PARSER is built lazily in the GET_PARSER case. It is volatile so the unlocked first null
     * check there sees a fully built parser.
     */
    private static volatile com.google.protobuf.Parser<KeyInfo> PARSER = null;
    /**
     * Unset is marked by the exact ByteString.EMPTY object. The VISIT case compares by identity,
     * while writeTo and getSerializedSize test isEmpty().
     */
    private com.google.protobuf.ByteString paramsBytes_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * Null means the field is unset. getPublicKey substitutes VersionInfo's default instance, and
     * hasPublicKey, writeTo and getSerializedSize all test for null.
     */
    private VersionInfo publicKey_;
    /**
     * Zero is the default. A zero version is neither written nor reported as present to the merge
     * visitor.
     */
    private int version_;

    static {
        // The instance is stored in DEFAULT_INSTANCE before makeImmutable() runs on it. All parse and builder
        // entry points below start from this one object.
        KeyInfo keyInfo = new KeyInfo();
        DEFAULT_INSTANCE = keyInfo;
        keyInfo.makeImmutable();
    }

    private KeyInfo() {
    }

    private void clearParams() {
        // Copies the value from DEFAULT_INSTANCE, whose field keeps its ByteString.EMPTY
        // initializer. The cleared field is therefore the identical EMPTY object that VISIT treats
        // as unset.
        this.paramsBytes_ = getDefaultInstance().getParamsBytes();
    }

    private void clearPublicKey() {
        // Resetting to null rather than the default instance makes hasPublicKey false, and writeTo
        // omits field 3.
        this.publicKey_ = null;
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    public static KeyInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setParamsBytes(com.google.protobuf.ByteString params) {
        // A null argument throws NullPointerException. Use clearParams to reset the field instead.
        if (params != null) {
            this.paramsBytes_ = params;
            return;
        }
        throw new NullPointerException();
    }

    private void setPublicKey(VersionInfo versionInfo) {
        // Null is rejected here. Use clearPublicKey to unset the key.
        if (versionInfo != null) {
            this.publicKey_ = versionInfo;
            return;
        }
        throw new NullPointerException();
    }

    private void setPublicKeyFromBuilder(VersionInfo.Builder builder) {
        // Stores the result of builder.build(). A null builder throws NullPointerException from
        // the call itself.
        this.publicKey_ = builder.build();
    }

    private void setVersion(int i) {
        this.version_ = i;
    }

    public static Builder newBuilder() {
        // The returned builder wraps the immutable default instance. Its first mutator copies that
        // instance through copyOnWrite, so the default is never changed.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static KeyInfo parseFromBytes(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // Each parse method below differs only in its input source and in whether an
        // ExtensionRegistryLite is supplied. All of them use DEFAULT_INSTANCE as the prototype to
        // build from.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyInfo parseDelimitedFromStream(InputStream inputStream) throws IOException {
        // The delimited variants read a varint length prefix before the message body. This lets
        // several messages follow each other on one stream.
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static KeyInfo parseDelimitedFromStreamWithRegistry(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static KeyInfo parseFromStreamWithRegistry(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static KeyInfo parseFromCodedStreamWithRegistry(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyInfo parseFromByteStringWithRegistry(com.google.protobuf.ByteString bytes, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static KeyInfo parseFromStream(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static KeyInfo parseFromByteString(com.google.protobuf.ByteString bytes) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static KeyInfo parseFromCodedStream(com.google.protobuf.CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyInfo parseFromBytesWithRegistry(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Every mutator calls copyOnWrite() before it touches the wrapped instance, then returns this for
     * chaining.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<KeyInfo, Builder> implements KeyInfoOrBuilder {
        private Builder() {
            // Starts from the shared default instance, which copyOnWrite replaces with a private
            // copy before the first change.
            super(KeyInfo.getDefaultInstance());
        }

        public Builder clearParams() {
            copyOnWrite();
            ((KeyInfo) this.instance).clearParams();
            return this;
        }

        public Builder clearPublicKey() {
            copyOnWrite();
            ((KeyInfo) this.instance).clearPublicKey();
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            ((KeyInfo) this.instance).clearVersion();
            return this;
        }

        @Override
        public com.google.protobuf.ByteString getParamsBytes() {
            // The getters read the current wrapped instance and do not call copyOnWrite, so
            // reading never copies.
            return this.instance.getParamsBytes();
        }

        @Override
        public VersionInfo getPublicKey() {
            return this.instance.getPublicKey();
        }

        @Override
        public int getVersion() {
            return this.instance.getVersion();
        }

        @Override
        public boolean hasPublicKey() {
            return this.instance.hasPublicKey();
        }

        public Builder mergePublicKey(VersionInfo versionInfo) {
            // Merges into any existing public key instead of replacing it (see
            // KeyInfo.mergePublicKey).
            copyOnWrite();
            ((KeyInfo) this.instance).mergePublicKey(versionInfo);
            return this;
        }

        public Builder setParamsBytes(com.google.protobuf.ByteString params) {
            copyOnWrite();
            ((KeyInfo) this.instance).setParamsBytes(params);
            return this;
        }

        public Builder setPublicKey(VersionInfo versionInfo) {
            copyOnWrite();
            ((KeyInfo) this.instance).setPublicKey(versionInfo);
            return this;
        }

        public Builder setPublicKeyFromBuilder(VersionInfo.Builder builder) {
            copyOnWrite();
            ((KeyInfo) this.instance).setPublicKeyFromBuilder(builder);
            return this;
        }

        public Builder setVersion(int i) {
            copyOnWrite();
            ((KeyInfo) this.instance).setVersion(i);
            return this;
        }
    }

    // Runtime dispatch for instance creation, merging, parsing and parser lookup.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        // NEW_MUTABLE_INSTANCE and NEW_BUILDER create fresh objects. VISIT and MERGE_FROM_STREAM
        // mutate this instance. GET_PARSER returns the cached parser, and any unlisted operation
        // throws UnsupportedOperationException.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyInfo();
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) firstArg;
                KeyInfo keyInfo = (KeyInfo) secondArg;
                // The visitor gets a presence flag and a value for each side, with presence
                // meaning non-zero. A version of 0 in the other message is therefore reported as
                // absent.
                this.version_ = visitor.visitInt(this.version_ != 0, this.version_, keyInfo.version_ != 0, keyInfo.version_);
                com.google.protobuf.ByteString currentParams = this.paramsBytes_;
                boolean hasCurrentParams;
                // Presence is tested by identity with ByteString.EMPTY, not by isEmpty().
                if (currentParams != com.google.protobuf.ByteString.EMPTY) {
                    hasCurrentParams = true;
                } else {
                    hasCurrentParams = false;
                }
                com.google.protobuf.ByteString otherParams = keyInfo.paramsBytes_;
                this.paramsBytes_ = visitor.visitByteString(hasCurrentParams, currentParams, otherParams != com.google.protobuf.ByteString.EMPTY, otherParams);
                // For the message field, null on either side stands for unset.
                this.publicKey_ = visitor.visitMessage(this.publicKey_, keyInfo.publicKey_);
                com.google.protobuf.GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                // Returns this, the message that received the visited values.
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) firstArg;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) secondArg;
                boolean done = false;
                // Reads tag by tag until the input ends or a tag cannot be skipped.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // readTag returns 0 at the end of the input, which finishes the loop.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.version_ = input.readInt32();
                        } else if (tag == 18) {
                            this.paramsBytes_ = input.readBytes();
                        } else if (tag == 26) {
                            VersionInfo current = this.publicKey_;
                            // Tag 26 is field 3. If a public key is already present, its builder
                            // is kept so the newly read key is merged into it. For example, two
                            // field-3 entries on the wire combine into one key rather than the
                            // second replacing the first.
                            VersionInfo.Builder builder = current != null ? (VersionInfo.Builder) current.toBuilder() : null;
                            VersionInfo parsed = input.readMessage(VersionInfo.parser(), extensionRegistry);
                            this.publicKey_ = parsed;
                            if (builder != null) {
                                builder.mergeFrom(parsed);
                                // buildPartial builds the merged key without an initialization
                                // check.
                                this.publicKey_ = (VersionInfo) builder.buildPartial();
                            }
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // The parse error is wrapped in an unchecked exception, with this partly
                        // filled message attached through setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException is first turned into an
                        // InvalidProtocolBufferException carrying its message, so callers see one
                        // exception type with the unfinished message attached.
                        throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case MAKE_IMMUTABLE:
                return null;
            case GET_PARSER:
                // Double-checked locking ensures at most one parser is created, even when several
                // threads ask at once.
                if (PARSER == null) {
                    synchronized (KeyInfo.class) {
                        if (PARSER == null) {
                            PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public com.google.protobuf.ByteString getParamsBytes() {
        return this.paramsBytes_;
    }

    @Override
    public VersionInfo getPublicKey() {
        VersionInfo versionInfo = this.publicKey_;
        // Never returns null. An unset key reads as VersionInfo's default instance, so use
        // hasPublicKey to tell unset from default.
        return versionInfo == null ? VersionInfo.getDefaultInstance() : versionInfo;
    }

    @Override
    public int getVersion() {
        return this.version_;
    }

    @Override
    public boolean hasPublicKey() {
        return this.publicKey_ != null;
    }

    private void mergePublicKey(VersionInfo versionInfo) {
        VersionInfo current = this.publicKey_;
        // When no real key is held, either null or the identical default instance, the argument is
        // stored as is.
        if (current == null || current == VersionInfo.getDefaultInstance()) {
            this.publicKey_ = versionInfo;
        } else {
            // Otherwise the argument's fields are merged over a builder copy of the current key,
            // which leaves the current object itself unchanged.
            this.publicKey_ = VersionInfo.newBuilder(this.publicKey_).mergeFrom(versionInfo).buildPartial();
        }
    }

    public static Builder newBuilder(KeyInfo keyInfo) {
        // Copies the given message into a new builder by merging it over the default instance.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(keyInfo);
    }

    public static com.google.protobuf.Parser<KeyInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Writes the non-default fields to the output stream.
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        int version = this.version_;
        if (version != 0) {
            // Fields are written in ascending field-number order. Each is written only when it
            // differs from its default.
            output.writeInt32(1, version);
        }
        if (!this.paramsBytes_.isEmpty()) {
            output.writeBytes(2, this.paramsBytes_);
        }
        if (this.publicKey_ != null) {
            // getPublicKey returns the stored key here, because the null case was excluded just
            // above.
            output.writeMessage(3, getPublicKey());
        }
    }

    // Computes the serialized size once and caches it.
    @Override
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        // -1 marks a size that has not yet been computed.
        if (memoized != -1) {
            return memoized;
        }
        int version = this.version_;
        // For example, version 1 costs computeInt32Size(1, 1) = 2 bytes, one for the tag and one
        // for the value. A negative version costs 11 bytes, because a negative int32 is encoded as
        // a ten-byte varint.
        int size = version != 0 ? 0 + com.google.protobuf.CodedOutputStream.computeInt32Size(1, version) : 0;
        if (!this.paramsBytes_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, this.paramsBytes_);
        }
        if (this.publicKey_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getPublicKey());
        }
        this.memoizedSerializedSize = size;
        return size;
    }
}

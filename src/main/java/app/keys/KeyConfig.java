/*
 * Defines an immutable protobuf-lite message holding an optional Status sub-message (field 1) and
 * an unsigned 32-bit key size (field 2), plus its Builder. Everything starts from
 * DEFAULT_INSTANCE: newBuilder copies it, each Builder setter calls copyOnWrite and then a private
 * mutator on the builder's own instance, and parsing fills a fresh instance through the
 * MERGE_FROM_STREAM branch of dynamicMethod. Encoding writes only fields that differ from their
 * defaults, so an unset params_ and a zero keySize_ cost no bytes.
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
import java.io.InputStream;

/**
 * Lite message with a params sub-message (field 1) and a key size (field 2).
 */
public  final class KeyConfig extends
        GeneratedMessageLite<KeyConfig, KeyConfig.Builder> implements
        KeyConfigOrBuilder {
    public static final int PARAMS_FIELD_NUMBER = 1;
    /**
     * Null means unset: hasParams, getSerializedSize and writeTo all test for null, not for the
     * default instance.
     */
    private Status params_;
    @Override
    public boolean hasParams() {
        return params_ != null;
    }
    @Override
    public Status getParams() {
        // Falls back to the shared default instance so callers never get null; only hasParams
        // tells an unset field from an empty one.
        return params_ == null ? Status.getDefaultInstance() : params_;
    }
    private void setParams(Status value) {
        if (value == null) {
            throw new NullPointerException();
        }
        params_ = value;
        
    }
    private void setParams(
        Status.Builder builderForValue) {
        params_ = builderForValue.build();
        
    }
    private void mergeParams(Status value) {
        // Merges field by field only when a non-default value is already present; otherwise the
        // incoming value is stored as is, so merging into an unset field acts like setParams.
        if (params_ != null &&
            params_ != Status.getDefaultInstance()) {
            params_ =
                Status.newBuilder(params_).mergeFrom(value).buildPartial();
        } else {
            params_ = value;
        }
        
    }
    /**
     * Null rather than the default instance, so hasParams turns false and field 1 drops out of the
     * encoding.
     */
    private void clearParams() {  params_ = null;
        
    }

    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    /**
     * Zero doubles as unset: it is never written, and a message parsed without field 2 reads back
     * 0.
     */
    private int keySize_;
    @Override
    public int getKeySize() {
        return keySize_;
    }
    private void setKeySize(int value) {
        
        keySize_ = value;
    }
    private void clearKeySize() {
        
        keySize_ = 0;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize starts at -1 and then holds the computed total, so the sum below
        // runs once per instance.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (params_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getParams());
        }
        if (keySize_ != 0) {
            // Example: params_ unset and keySize_ 16 give 2 bytes, one for tag 16 and one for the
            // varint 16; keySize_ 300 needs a two-byte varint, so 3.
            size += CodedOutputStream.computeUInt32Size(2, keySize_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (params_ != null) {
            output.writeMessage(1, getParams());
        }
        if (keySize_ != 0) {
            output.writeUInt32(2, keySize_);
        }
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to the library helper, which uses this
     * type's parser to build a new message; malformed input raises InvalidProtocolBufferException,
     * and the registry variants pass the registry on to parsing of the Status field.
     */
    public static KeyConfig parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static KeyConfig parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static KeyConfig parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static KeyConfig parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static KeyConfig parseFrom2(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static KeyConfig parseFrom2(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KeyConfig parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static KeyConfig parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(KeyConfig prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Each setter calls copyOnWrite before delegating to the message's private mutator, so a
     * message already returned by build is not changed by later calls; getters read the current
     * instance.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    KeyConfig, Builder> implements
            KeyConfigOrBuilder {
        // Construct using KeyConfig.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        @Override
        public boolean hasParams() {
            return instance.hasParams();
        }
        @Override
        public Status getParams() {
            return instance.getParams();
        }
        public Builder setParams(Status value) {
            copyOnWrite();
            ((KeyConfig) instance).setParams(value);
            return this;
        }
        public Builder setParams(
            Status.Builder builderForValue) {
            copyOnWrite();
            ((KeyConfig) instance).setParams(builderForValue);
            return this;
        }
        public Builder mergeParams(Status value) {
            // Uses the message's mergeParams: an unset or default current value is replaced, any
            // other is merged field by field.
            copyOnWrite();
            ((KeyConfig) instance).mergeParams(value);
            return this;
        }
        public Builder clearParams() {  copyOnWrite();
            ((KeyConfig) instance).clearParams();
            return this;
        }

        @Override
        public int getKeySize() {
            return instance.getKeySize();
        }
        public Builder setKeySize(int value) {
            copyOnWrite();
            ((KeyConfig) instance).setKeySize(value);
            return this;
        }
        public Builder clearKeySize() {  copyOnWrite();
            ((KeyConfig) instance).clearKeySize();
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
                return new KeyConfig();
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
                // arg0 decides how each field combines and arg1 is the other message; keySize_
                // counts as present only when non-zero, so under a merge an other with 0 keeps the
                // current size while 32 replaces it.
                Visitor visitor = (Visitor) arg0;
                KeyConfig other = (KeyConfig) arg1;
                params_ = visitor.visitMessage(
                        params_, other.params_);
 this.keySize_ = visitor.visitInt(keySize_ != 0,
                        keySize_, other.keySize_ != 0, other.keySize_);
MergeFromVisitor
                    unused = MergeFromVisitor.INSTANCE;return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 marks the end of the input.
                            case 0:
                                done = true;
                                break;
                            // 10 is field 1 with wire type 2 (length-delimited); a repeat
                            // occurrence is merged into the Status already read instead of
                            // replacing it.
                            case 10: {
                                Status.Builder subBuilder = null;
                                if (params_ != null) {
                                    subBuilder = params_.toBuilder();
                                }
                                params_ = input.readMessage(
                                        Status.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(params_);
                                    params_ = subBuilder.buildPartial();
                                }
                                
                                break;
                            }
                            // 16 is field 2 with wire type 0 (varint); a later occurrence
                            // overwrites an earlier one.
                            case 16: {
                                keySize_ = input.readUInt32();
                                
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which ends this message.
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
            // MERGE_FROM_STREAM has no return of its own and falls through to here once its loop
            // ends, so it also returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (parser == null) {
                    synchronized (KeyConfig.class) {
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

    private static final  KeyConfig DEFAULT_INSTANCE;

    static {
        // Built once at class load and frozen; builders and the parser all start from it.
        DEFAULT_INSTANCE = new KeyConfig();
        DEFAULT_INSTANCE.makeImmutable();
    }
    public static KeyConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<KeyConfig> parser;
    public static Parser<KeyConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private KeyConfig() {
    }
}

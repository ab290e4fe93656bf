/*
 * Holds a two-field protobuf-lite message: a nested HashInfo at field 1 and an int32 key size at
 * field 2. Callers get a Builder from newBuilder, set fields on it and build. Every Builder
 * mutator calls copyOnWrite before forwarding to the message's private setters, so an instance
 * already returned by build() is not altered. Bytes come in through the static parseFrom
 * overloads, which hand DEFAULT_INSTANCE to the library; the library then drives dynamicMethod,
 * whose MERGE_FROM_STREAM case decodes tags into the two fields. writeTo and getSerializedSize
 * emit only fields that differ from their defaults, in field-number order.
 */
package app.keys;

import java.io.IOException;
import java.io.InputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class HashKeyConfig extends GeneratedMessageLite<HashKeyConfig, HashKeyConfig.Builder> implements HashKeyConfigOrBuilder {
    public static final int PARAMS_FIELD_NUMBER = 1;
    /**
     * Null means unset. getParams substitutes the default HashInfo so callers never receive null,
     * and hasParams is the only way to tell the two apart.
     */
    private HashInfo params;

    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    /**
     * Zero is the unset value. writeTo and getSerializedSize skip it, so a key size of 0 never
     * reaches the wire and reads back as 0.
     */
    private int keySize;


    private HashKeyConfig() {
    }

    @Override
    public HashInfo getParams() {
        return params == null ? HashInfo.getDefaultInstance() : params;
    }

    @Override
    public boolean hasParams() {
        return params != null;
    }

    /**
     * Rejects null so that the unset state can only be reached through clearParams.
     */
    private void setParams(HashInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.params = value;
    }

    /**
     * Builds the given builder at the moment of the call, so later changes to that builder do not
     * reach this message.
     */
    private void setParams(HashInfo.Builder builderForValue) {
        this.params = builderForValue.build();
    }

    /**
     * Merges field by field only when a non-default value is already stored; otherwise the
     * argument replaces the field outright. For example, with params unset, mergeParams(x) stores
     * x itself, while with params holding a non-default y the result is y with x merged over it.
     */
    private void mergeParams(HashInfo value) {
        if (this.params != null &&
                this.params != HashInfo.getDefaultInstance()) {
            this.params =
                    HashInfo.newBuilder(this.params).mergeFrom(value).buildPartial();
        } else {
            this.params = value;
        }
    }

    /**
     * Returns the field to the unset state: hasParams becomes false and writeTo no longer emits
     * field 1.
     */
    private void clearParams() {
        this.params = null;
    }

    @Override
    public int getKeySize() {
        return keySize;
    }

    private void setKeySize(int value) {
        this.keySize = value;
    }

    private void clearKeySize() {

        this.keySize = 0;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload passes DEFAULT_INSTANCE as the prototype,
     * and the library fills a fresh instance through the MERGE_FROM_STREAM case of dynamicMethod.
     */
    public static HashKeyConfig parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (HashKeyConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HashKeyConfig parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (HashKeyConfig) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HashKeyConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (HashKeyConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HashKeyConfig parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (HashKeyConfig) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HashKeyConfig parseFrom(InputStream input)
            throws IOException {
        return (HashKeyConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HashKeyConfig parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (HashKeyConfig) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages written
     * one after another can be read back from one stream.
     */
    public static HashKeyConfig parseDelimitedFrom(InputStream input)
            throws IOException {
        return (HashKeyConfig) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HashKeyConfig parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (HashKeyConfig) GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HashKeyConfig parseFrom(
            CodedInputStream input)
            throws IOException {
        return (HashKeyConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HashKeyConfig parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (HashKeyConfig) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype into it, so the result begins as a
     * copy of prototype.
     */
    public static Builder newBuilder(HashKeyConfig prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }


    /**
     * Keeps a working HashKeyConfig in the inherited instance field. Getters read it directly, and
     * each mutator calls copyOnWrite first so that a message already handed out by build() stays
     * unchanged.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    HashKeyConfig, Builder> implements HashKeyConfigOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public HashInfo getParams() {
            return ((HashKeyConfig) instance).getParams();
        }

        @Override
        public boolean hasParams() {
            return ((HashKeyConfig) instance).hasParams();
        }

        public Builder setParams(HashInfo value) {
            copyOnWrite();
            ((HashKeyConfig) instance).setParams(value);
            return this;
        }

        public Builder setParams(
                HashInfo.Builder builderForValue) {
            copyOnWrite();
            ((HashKeyConfig) instance).setParams(builderForValue);
            return this;
        }

        public Builder mergeParams(HashInfo value) {
            copyOnWrite();
            ((HashKeyConfig) instance).mergeParams(value);
            return this;
        }

        public Builder clearParams() {
            copyOnWrite();
            ((HashKeyConfig) instance).clearParams();
            return this;
        }


        @Override
        public int getKeySize() {
            return ((HashKeyConfig) instance).getKeySize();
        }

        public Builder setKeySize(int value) {
            copyOnWrite();
            ((HashKeyConfig) instance).setKeySize(value);
            return this;
        }

        public Builder clearKeySize() {
            copyOnWrite();
            ((HashKeyConfig) instance).clearKeySize();
            return this;
        }
    }


    /**
     * Acts as the single dispatch point through which the protobuf-lite runtime asks for new
     * instances, builders, merging, stream parsing, the default instance and the parser; any other
     * operation throws UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new HashKeyConfig();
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
            // The boolean arguments to visitInt say whether each side's key size counts as set,
            // meaning non-zero. Merging another config whose keySize is 0 therefore keeps this
            // value.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                HashKeyConfig other = (HashKeyConfig) arg1;
                params = visitor.visitMessage(params, other.params);
                keySize = visitor.visitInt(keySize != 0, keySize,
                        other.keySize != 0, other.keySize);
                if (visitor == GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {

                }
                return this;
            }
            // Reads one tag after another until readTag returns 0 at end of input, or until
            // skipField refuses an end-group tag. Each tag packs field number and wire type as
            // (number << 3) | type.
            case MERGE_FROM_STREAM: {
                CodedInputStream input =
                        (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();

                        switch (tag) {
                            case 0x00:
                                done = true;

                                break;
                            // Unrecognised tags are skipped rather than rejected, so input
                            // carrying extra fields still parses.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited
                            // HashInfo. If params was already set, the new occurrence is merged
                            // into the old one rather than replacing it, so two copies of field 1
                            // in the input combine.
                            case 10: {
                                HashInfo.Builder subBuilder = null;
                                if (params != null) {
                                    subBuilder = (HashInfo.Builder) params.toBuilder();
                                }
                                params = input.readMessage(
                                        HashInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((HashInfo) params);
                                    params = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 16 is field 2 with wire type 0 (2 << 3 | 0), a varint. A
                            // repeated occurrence overwrites the previous value.
                            case 16: {

                                keySize = input.readInt32();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse failures are
                        // wrapped in RuntimeException. setUnfinishedMessage attaches this partly
                        // filled message to the cause.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // When the read loop ends, control falls through from MERGE_FROM_STREAM into this
            // case, which returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a parser. PARSER being volatile makes the stored parser visible to other
            // threads.
            case GET_PARSER: {
                if (PARSER == null) {  // double-checked locking
                    synchronized (HashKeyConfig.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final HashKeyConfig DEFAULT_INSTANCE;
    private static volatile Parser<HashKeyConfig> PARSER;

    static {
        // makeImmutable freezes the shared default instance, so builders that start from it must
        // copy before writing.
        DEFAULT_INSTANCE = new HashKeyConfig();
        DEFAULT_INSTANCE.makeImmutable();
    }


    /**
     * Writes field 1 before field 2 and skips an unset params and a zero key size. For example,
     * with params unset and keySize 32, the output is the two bytes 0x10 0x20.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (params != null) {
            output.writeMessage(1, getParams());
        }
        if (keySize != 0) {
            output.writeInt32(2, keySize);
        }
    }


    /**
     * Caches its result in memoizedSerializedSize, where -1 means not yet computed. A keySize of
     * 32 adds 2 bytes; a negative keySize adds 11 (one tag byte plus a 10-byte sign-extended
     * varint).
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (params != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getParams());
        }
        if (keySize != 0) {
            size += CodedOutputStream
                    .computeInt32Size(2, keySize);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static HashKeyConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the shared parser that the GET_PARSER case creates on first use.
     */
    public static Parser<HashKeyConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

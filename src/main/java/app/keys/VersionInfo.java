/*
 * Defines a protocol buffer lite message with an int32 version in field 1 and a bytes data in
 * field 2, plus a Builder for setting them. Both fields have no presence: zero and empty are the
 * unset values, are never written, and read back the same as absent. Parsing runs through the
 * static parseFrom overloads into the MERGE_FROM_STREAM case of dynamicMethod, and writeTo and
 * getSerializedSize apply the same zero and empty tests.
 */
package app.keys;

import java.io.IOException;
import java.io.InputStream;

public final class VersionInfo
extends com.google.protobuf.GeneratedMessageLite<VersionInfo, VersionInfo.Builder>
implements VersionInfoOrBuilder {
    /**
     * Field numbers; the parse tags 8 and 18 are derived from them.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 2;
    /**
     * Built lazily in the GET_PARSER case; volatile for the double-checked lock there.
     */
    private static volatile com.google.protobuf.Parser<VersionInfo> PARSER;
    /**
     * Shared empty message, frozen in the static block; prototype for parsing and for every
     * Builder.
     */
    private static final VersionInfo DEFAULT_INSTANCE = new VersionInfo();
    /**
     * Zero doubles as unset, so a version explicitly set to 0 is indistinguishable from one never
     * set.
     */
    private int version;
    /**
     * Starts as EMPTY rather than null, so getData and the isEmpty test in writeTo never see null.
     */
    private com.google.protobuf.ByteString data = com.google.protobuf.ByteString.EMPTY;

    private VersionInfo() {
    }

    @Override
    public int getVersion() {
        return this.version;
    }

    /**
     * Any int is accepted; a negative int32 is written as a ten-byte varint, so -1 costs 11 bytes
     * with its tag.
     */
    private void setVersion(int n) {
        this.version = n;
    }

    private void clearVersion() {
        // Zero is the unset value, so after this writeTo omits field 1.
        this.version = 0;
    }

    @Override
    public com.google.protobuf.ByteString getData() {
        return this.data;
    }

    private void setData(com.google.protobuf.ByteString value) {
        // Null is rejected; clearData is the way to empty the field.
        if (value == null) {
            throw new NullPointerException();
        }
        this.data = value;
    }

    private void clearData() {
        // Restores the default instance's data, which is EMPTY since that instance is never given
        // other data.
        this.data = VersionInfo.getDefaultInstance().getData();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // A zero version is omitted; version 3 is written as tag byte 8 followed by 3, two bytes
        // in all.
        if (this.version != 0) {
            output.writeInt32(1, this.version);
        }
        // Empty data is omitted entirely, not written as a zero-length field.
        if (!this.data.isEmpty()) {
            output.writeBytes(2, this.data);
        }
    }

    @Override
    public int getSerializedSize() {
        // Cached in the inherited field, with -1 meaning not yet computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // These checks must mirror the ones in writeTo(), or the size will not match the bytes written.
        size = 0;
        if (this.version != 0) {
            // Tag byte plus varint: version 3 costs 2 bytes, version 300 costs 1 + 2 = 3.
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, this.version);
        }
        if (!this.data.isEmpty()) {
            // Tag, length varint and the bytes themselves: 5 bytes of data cost 1 + 1 + 5 = 7.
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, this.data);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload delegates to the runtime with DEFAULT_INSTANCE as prototype; bad
     * input raises InvalidProtocolBufferException.
     */
    public static VersionInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite registry) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static VersionInfo parseFrom(byte[] bytes) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static VersionInfo parseFrom(byte[] bytes, com.google.protobuf.ExtensionRegistryLite registry) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static VersionInfo parseFrom(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VersionInfo parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite registry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    /**
     * Reads a varint length prefix first, then that many bytes, so several messages can share one
     * stream.
     */
    public static VersionInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VersionInfo parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite registry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static VersionInfo parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VersionInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    /**
     * Starts from the empty default: version 0, data EMPTY.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merging over the empty default copies only the prototype's nonzero and non-empty fields.
     */
    public static Builder newBuilder(VersionInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static VersionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<VersionInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Generated-message operations requested by the runtime.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new VersionInfo();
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
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor)object;
                VersionInfo other = (VersionInfo)object2;
                // Presence for the visitor is judged by nonzero, matching the test in writeTo.
                this.version = visitor.visitInt(this.version != 0, this.version, other.version != 0, other.version);
                // Presence here is judged by reference against EMPTY rather than by isEmpty.
                this.data = visitor.visitByteString(this.data != com.google.protobuf.ByteString.EMPTY, this.data, other.data != com.google.protobuf.ByteString.EMPTY, other.data);
                com.google.protobuf.GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream)object;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite)object2;
                // Loops until tag 0 (end of input) or an end-group tag makes skipField return
                // false.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // Tag 8 is field 1 shifted left three bits with wire type 0 (varint):
                            // 8 + 0.
                            case 8: {
                                // A later occurrence simply overwrites an earlier one, so the last
                                // value in the input wins.
                                this.version = input.readInt32();
                                break;
                            }
                            // Tag 18 is field 2 with wire type 2 (length-delimited): 16 + 2.
                            case 18: {
                                this.data = input.readBytes();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped so newer input still parses.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                    catch (com.google.protobuf.InvalidProtocolBufferException y_22) {
                        // Parse errors leave as unchecked exceptions carrying the partly filled
                        // instance.
                        throw new RuntimeException(y_22.setUnfinishedMessage(this));
                    }
                    catch (IOException iOException) {
                        // Other I/O failures become InvalidProtocolBufferException with the same
                        // message before wrapping.
                        throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(iOException.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                break;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    // The lock and the second null check keep two threads from each creating a
                    // parser.
                    synchronized (VersionInfo.class) {
                        if (PARSER == null) {
                            PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes the shared default once it is assigned, before any parse or builder uses it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Works on a copy of the message; each mutator calls copyOnWrite first so the shared default
     * and already built messages stay unchanged.
     */
    public static final class Builder
    extends com.google.protobuf.GeneratedMessageLite.Builder<VersionInfo, VersionInfo.Builder>
    implements VersionInfoOrBuilder {
        @Override
        public com.google.protobuf.ByteString getData() {
            return ((VersionInfo)this.instance).getData();
        }

        public Builder setData(com.google.protobuf.ByteString value) {
            // Must precede the write; without it the change could land in a shared instance.
            this.copyOnWrite();
            ((VersionInfo)this.instance).setData(value);
            return this;
        }

        @Override
        public int getVersion() {
            return ((VersionInfo)this.instance).getVersion();
        }

        public Builder setVersion(int n) {
            this.copyOnWrite();
            ((VersionInfo)this.instance).setVersion(n);
            return this;
        }

        public Builder clearVersion() {
            this.copyOnWrite();
            ((VersionInfo)this.instance).clearVersion();
            return this;
        }

        public Builder clearData() {
            this.copyOnWrite();
            ((VersionInfo)this.instance).clearData();
            return this;
        }

        private Builder() {
            // Begins from the frozen default, copied on the first mutation.
            super(DEFAULT_INSTANCE);
        }
    }

}

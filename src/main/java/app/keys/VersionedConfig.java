/*
 * Carries a protobuf-lite message made of an int32 version at field 1 and a nested NameMessage at
 * field 2. New values are assembled through Builder, whose mutators call copyOnWrite and then the
 * private setters on its working instance. Parsed values come from the static parseFrom overloads:
 * they give DEFAULT_INSTANCE to the library, and the stream case of dynamicMethod fills a fresh
 * instance. Serialization writes version before params and leaves out a zero version and an unset
 * params. getSerializedSize applies the same rule and caches the byte count.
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

public final class VersionedConfig extends GeneratedMessageLite<VersionedConfig, VersionedConfig.Builder> implements VersionedConfigOrBuilder {
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Empty instance shared by the parse methods, newBuilder and getDefaultInstance, frozen by the
     * static block below.
     */
    private static final VersionedConfig DEFAULT_INSTANCE;
    /**
     * Filled on the first GET_PARSER request; volatile so that other threads see the stored
     * parser.
     */
    private static volatile Parser<VersionedConfig> PARSER;
    /**
     * Zero means unset and is never written, so a version of 0 reads back the same as an absent
     * one.
     */
    private int version;
    /**
     * Null when unset; getParams hides this behind NameMessage's default instance, and hasParams
     * exposes it.
     */
    private NameMessage params;

    static {
        DEFAULT_INSTANCE = new VersionedConfig();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private VersionedConfig() {
    }

    /**
     * The runtime routes every lifecycle step through here: instance and builder creation,
     * merging, stream parsing, and default-instance and parser lookup. Any other operation throws
     * UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VersionedConfig();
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
            // Merge and equality pass through here. Version counts as present only when non-zero,
            // so merging in a config with version 0 leaves this version in place, while
            // visitMessage combines the two params messages.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                VersionedConfig other = (VersionedConfig) arg1;
                version = visitor.visitInt(version != 0, version,
                        other.version != 0, other.version);
                params = visitor.visitMessage(params, other.params);
                if (visitor == GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {

                }
                return this;
            }
            // Loops over tags until readTag returns 0 at end of input, or skipField reports an
            // end-group tag and ends the loop.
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
                            // Tags the switch does not list are skipped. This includes a known
                            // field number arriving with an unexpected wire type, such as tag 9
                            // for field 1.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 = (1 << 3) | 0, field 1 as a varint. If field 1 appears twice,
                            // the later value wins.
                            case 8: {

                                version = input.readInt32();
                                break;
                            }
                            // Tag 18 = (2 << 3) | 2, field 2, length-delimited. An earlier params
                            // is turned into a builder and the new one is merged over it, so
                            // repeated occurrences combine instead of replacing each other.
                            case 18: {
                                NameMessage.Builder subBuilder = null;
                                if (params != null) {
                                    subBuilder = (NameMessage.Builder) params.toBuilder();
                                }
                                params = input.readMessage(
                                        NameMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((NameMessage) params);
                                    params = subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked because dynamicMethod declares no
                        // checked exceptions. The partly filled message rides along through
                        // setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Reached either directly or by falling through once the MERGE_FROM_STREAM loop
            // finishes; both paths return DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Builds the parser at most once: the inner null check, taken while holding the class
            // lock, stops a second thread that also saw null from creating another.
            case GET_PARSER: {
                if (PARSER == null) {  // double-checked locking
                    synchronized (VersionedConfig.class) {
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

    @Override
    public int getVersion() {
        return version;
    }

    private void setVersion(int value) {
        version = value;
    }

    private void clearVersion() {

        version = 0;
    }

    @Override
    public NameMessage getParams() {
        return params == null ? NameMessage.getDefaultInstance() : params;
    }

    @Override
    public boolean hasParams() {
        return params != null;
    }

    /**
     * Null is refused here; clearParams is the way to return to the unset state.
     */
    private void setParams(NameMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        params = value;
    }

    /**
     * Takes a snapshot with build(), so edits made to builderForValue afterwards have no effect on
     * this message.
     */
    private void setParams(NameMessage.Builder builderForValue) {
        params = builderForValue.build();
    }

    /**
     * Replaces the field when it is unset or still the default instance; otherwise the stored
     * message and value are merged. With params holding name-set message a, mergeParams(b) yields
     * a with b's set fields applied over it.
     */
    private void mergeParams(NameMessage value) {
        if (params != null &&
                params != NameMessage.getDefaultInstance()) {
            params =
                    NameMessage.newBuilder(params).mergeFrom(value).buildPartial();
        } else {
            params = value;
        }
    }

    /**
     * Makes hasParams false and drops field 2 from serialization.
     */
    private void clearParams() {
        params = null;
    }

    public static VersionedConfig parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionedConfig parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionedConfig parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Reads until the stream ends, so the stream must hold exactly one message; parseDelimitedFrom
     * handles several in sequence.
     */
    public static VersionedConfig parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VersionedConfig parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VersionedConfig parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static VersionedConfig parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VersionedConfig parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VersionedConfig parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies prototype by merging it into a builder that starts from the empty default instance.
     */
    public static Builder newBuilder(VersionedConfig prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static VersionedConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<VersionedConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Emits fields in ascending number order. Version 3 with params unset gives 0x08 0x03; an
     * explicitly set but empty params adds 0x12 0x00, because only null is skipped.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (version != 0) {
            output.writeInt32(1, version);
        }
        if (params != null) {
            output.writeMessage(2, getParams());
        }
    }


    /**
     * memoizedSerializedSize holds -1 until the first call, which stores the computed total. For
     * example, version 300 costs 3 bytes: one tag byte plus the two-byte varint 0xAC 0x02.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (version != 0) {
            size += CodedOutputStream
                    .computeInt32Size(1, version);
        }
        if (params != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getParams());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Mutates a private working VersionedConfig held in the inherited instance field. copyOnWrite
     * runs before each change, so a message returned earlier by build() is left untouched.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    VersionedConfig, Builder> implements VersionedConfigOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public NameMessage getParams() {
            return ((VersionedConfig) instance).getParams();
        }

        @Override
        public boolean hasParams() {
            return ((VersionedConfig) instance).hasParams();
        }

        public Builder setParams(NameMessage value) {
            copyOnWrite();
            ((VersionedConfig) instance).setParams(value);
            return this;
        }

        public Builder setParams(
                NameMessage.Builder builderForValue) {
            copyOnWrite();
            ((VersionedConfig) instance).setParams(builderForValue);
            return this;
        }

        public Builder mergeParams(NameMessage value) {
            copyOnWrite();
            ((VersionedConfig) instance).mergeParams(value);
            return this;
        }

        public Builder clearParams() {
            copyOnWrite();
            ((VersionedConfig) instance).clearParams();
            return this;
        }


        @Override
        public int getVersion() {
            return ((VersionedConfig) instance).getVersion();
        }

        public Builder setVersion(int value) {
            copyOnWrite();
            ((VersionedConfig) instance).setVersion(value);
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            ((VersionedConfig) instance).clearVersion();
            return this;
        }
    }
}

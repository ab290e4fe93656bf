/*
 * Holds one optional Params sub-message in a protobuf-lite message and handles its serialization,
 * parsing and builder-based construction. A single default instance is made immutable when the
 * class loads, and every parse and every new Builder starts from it. Builder methods call
 * copyOnWrite before the private setters, so changes land on the builder's own copy. Parsing runs
 * through the MERGE_FROM_STREAM branch of dynamicMethod, which reads tags until the input ends and
 * merges repeated params fields. An unset field reads back as the Params default instance, while
 * hasParams reports false.
 */
package app.keys;

import java.io.IOException;
import java.io.InputStream;

public final class ParamsMessage extends com.google.protobuf.GeneratedMessageLite<ParamsMessage, ParamsMessage.Builder> implements ParamsMessageOrBuilder {
    /**
     * Never has params set; parseFrom and newBuilder use it as the prototype, and dynamicMethod
     * returns it as its fallback result.
     */
    private static final ParamsMessage defaultInstance;
    /**
     * With wire type 2 (length-delimited), this gives the tag (1 << 3) | 2 = 10 that the parse
     * loop matches.
     */
    public static final int paramsFieldNumber = 1;
    /**
     * Volatile so the double-checked locking in GET_PARSER publishes a fully built parser to other
     * threads.
     */
    private static volatile com.google.protobuf.Parser<ParamsMessage> parserCache;
    /**
     * Null means the field is absent, which is different from being set to an empty Params.
     */
    private Params params;

    /**
     * Getters read the current instance directly, and every mutator calls copyOnWrite first so an
     * instance shared with the default or a built message is never changed in place.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ParamsMessage, Builder> implements ParamsMessageOrBuilder {
        private Builder() {
            super(ParamsMessage.defaultInstance);
        }

        @Override
        public Params getParams() {
            return ((ParamsMessage) this.instance).getParams();
        }

        @Override
        public boolean hasParams() {
            return ((ParamsMessage) this.instance).hasParams();
        }

        public Builder setParams(Params Params_value) {
            copyOnWrite();
            ((ParamsMessage) this.instance).setParams(Params_value);
            return this;
        }

        public Builder setParams(Params.Builder builderForValue) {
            copyOnWrite();
            ((ParamsMessage) this.instance).setParams(builderForValue);
            return this;
        }

        /**
         * Unlike setParams, this combines value with any params already present rather than
         * replacing them.
         */
        public Builder mergeParams(Params value) {
            copyOnWrite();
            ((ParamsMessage) this.instance).mergeParams(value);
            return this;
        }

        public Builder clearParams() {
            copyOnWrite();
            ((ParamsMessage) this.instance).clearParams();
            return this;
        }
    }

    static {
        defaultInstance = new ParamsMessage();
        defaultInstance.makeImmutable();
    }

    private ParamsMessage() {
    }

    public static ParamsMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public boolean hasParams() {
        return this.params != null;
    }

    @Override
    public Params getParams() {
        // Returning the default instead of null lets callers read nested fields without checks;
        // use hasParams to tell absent from empty.
        return this.params == null ? Params.getDefaultInstance() : this.params;
    }

    private void setParams(Params value) {
        // Null is rejected here, so clearParams is the only way back to the absent state.
        if (value == null) {
            throw new NullPointerException();
        }
        this.params = value;
    }

    private void setParams(Params.Builder builderForValue) {
        this.params = (Params) builderForValue.build();
    }

    private void mergeParams(Params value) {
        // The default check compares identity, so only the shared default instance is replaced
        // outright; an equal but separate empty Params goes through the merge path.
        if (this.params == null || this.params == Params.getDefaultInstance()) {
            this.params = value;
        } else {
            // Fields set in value overwrite those in the current params, and the result replaces
            // the field.
            this.params = (Params) Params.newBuilder(this.params).mergeFrom(value).buildPartial();
        }
    }

    private void clearParams() {
        this.params = null;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // The null check and not getParams decides presence, so an explicitly set empty Params is
        // still written.
        if (this.params != null) {
            output.writeMessage(paramsFieldNumber, getParams());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // The size is cached in memoizedSerializedSize, and -1 means not yet computed. This only holds if the message
        // is not changed after the first call.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.params != null) {
            // For an empty Params this is 2 bytes: one for tag 10 and one for the length 0.
            size = 0 + com.google.protobuf.CodedOutputStream.computeMessageSize(paramsFieldNumber, getParams());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload passes defaultInstance as the prototype, and overloads without a
     * registry parse with no extensions.
     */
    public static ParamsMessage parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (ParamsMessage) com.google.protobuf.GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    public static ParamsMessage parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (ParamsMessage) com.google.protobuf.GeneratedMessageLite.parseFrom(defaultInstance, data, extensionRegistry);
    }

    public static ParamsMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (ParamsMessage) com.google.protobuf.GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    public static ParamsMessage parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (ParamsMessage) com.google.protobuf.GeneratedMessageLite.parseFrom(defaultInstance, data, extensionRegistry);
    }

    public static ParamsMessage parseFrom(InputStream input) throws IOException {
        return (ParamsMessage) com.google.protobuf.GeneratedMessageLite.parseFrom(defaultInstance, input);
    }

    public static ParamsMessage parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ParamsMessage) com.google.protobuf.GeneratedMessageLite.parseFrom(defaultInstance, input, extensionRegistry);
    }

    public static ParamsMessage parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return (ParamsMessage) com.google.protobuf.GeneratedMessageLite.parseFrom(defaultInstance, input);
    }

    public static ParamsMessage parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ParamsMessage) com.google.protobuf.GeneratedMessageLite.parseFrom(defaultInstance, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages can be read one after another from
     * the same stream.
     */
    public static ParamsMessage parseDelimitedFrom(InputStream input) throws IOException {
        return (ParamsMessage) com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(defaultInstance, input);
    }

    public static ParamsMessage parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ParamsMessage) com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(defaultInstance, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance.toBuilder();
    }

    public static Builder newBuilder(ParamsMessage prototype) {
        // Copies the prototype's fields into a fresh builder by merging them over the empty
        // default.
        return (Builder) ((Builder) defaultInstance.toBuilder()).mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        // The library calls this single dispatch point for each of its generic operations,
        // selected by method.
        switch (method) {
            case IS_INITIALIZED:
                return defaultInstance;
            case VISIT:
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg1;
                ParamsMessage other = (ParamsMessage) arg2;
                // The visitor decides how this and other combine; for a merge it keeps this.params
                // and folds in other.params.
                this.params = (Params) visitor.visitMessage(this.params, other.params);
                com.google.protobuf.GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg1;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg2;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left by 3 OR-ed with the wire type; 0
                        // means the input has ended.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10: field 1 (params), length-delimited
                            if (tag == 10) {
                                Params.Builder builder = null;
                                // Keeping the earlier value means a params field that appears
                                // twice is merged, not overwritten: fields set in the second
                                // occurrence override those in the first.
                                if (this.params != null) {
                                    builder = (Params.Builder) this.params.toBuilder();
                                }
                                this.params = (Params) input.readMessage(Params.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.params);
                                    this.params = (Params) builder.buildPartial();
                                }
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // The exception is wrapped because dynamicMethod cannot throw checked
                        // exceptions; the partly filled message is attached for callers that want
                        // it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O failures are turned into com.google.protobuf.InvalidProtocolBufferException first, so both kinds of
                        // failure reach the caller the same way.
                        throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Falls through to the shared return of defaultInstance after the loop, like
                // GET_DEFAULT_INSTANCE below.
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case MAKE_IMMUTABLE:
                // This class does no freezing of its own in this case.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case GET_PARSER:
                // The unlocked check avoids synchronizing on every call once the parser exists;
                // the second check stops two threads from both creating one.
                if (parserCache == null) {
                    synchronized (ParamsMessage.class) {
                        if (parserCache == null) {
                            parserCache = new DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parserCache;
            case NEW_MUTABLE_INSTANCE:
                return new ParamsMessage();
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    public static com.google.protobuf.Parser<ParamsMessage> parser() {
        // Returns the same cached parser as GET_PARSER, fetched through the default instance.
        return defaultInstance.getParserForType();
    }
}

/*
 * Defines a protocol buffer lite message holding two optional submessages, a Header in field 1 and
 * a Payload in field 2, plus a Builder that edits a working copy and then yields a message.
 * Presence is tracked by null: an unset field reads back as the submessage's default instance but
 * is left out when writing. The static parseFrom overloads hand DEFAULT_INSTANCE to the runtime,
 * which calls dynamicMethod to create a fresh instance and fill it in the MERGE_FROM_STREAM case.
 * Output goes through writeTo, and getSerializedSize computes and caches the matching length.
 */
package app.keys;

import java.io.IOException;
import java.io.InputStream;

public final class PayloadEnvelope
extends com.google.protobuf.GeneratedMessageLite<PayloadEnvelope, PayloadEnvelope.Builder>
implements PayloadEnvelopeOrBuilder {
    /**
     * Created on first request in the GET_PARSER case with double-checked locking; volatile so a
     * thread that sees it non-null also sees the fully constructed parser.
     */
    private static volatile com.google.protobuf.Parser<PayloadEnvelope> PARSER;
    /**
     * Field numbers; writeTo and getSerializedSize use the same values 1 and 2 as literals, and
     * the parse tags 10 and 18 are derived from them.
     */
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int PAYLOAD_FIELD_NUMBER = 2;
    /**
     * Shared empty message, frozen by the static block below; it serves as the prototype for every
     * parse and every new Builder.
     */
    private static final PayloadEnvelope DEFAULT_INSTANCE = new PayloadEnvelope();
    /**
     * Null means unset; hasPayload and writeTo both test this reference, not the payload's
     * contents.
     */
    private app.keys.Payload payload;
    private app.keys.Header header;

    private PayloadEnvelope() {
    }

    @Override
    public boolean hasHeader() {
        return this.header != null;
    }

    @Override
    public app.keys.Header getHeader() {
        // Returning the default instead of null lets callers chain getters, but an unset header
        // and an empty set header then look alike here; use hasHeader to tell them apart.
        if (this.header == null) {
            return app.keys.Header.getDefaultInstance();
        }
        return this.header;
    }

    private void setHeader(app.keys.Header header) {
        // Null is rejected rather than treated as unset; clearHeader is the way to remove the
        // field.
        if (header == null) {
            throw new NullPointerException();
        }
        this.header = header;
    }

    private void setHeader(Header.Builder builder) {
        this.header = (app.keys.Header)builder.build();
    }

    private void mergeHeader(app.keys.Header header) {
        // An unset header, or one that is the default instance, is simply replaced by the
        // argument. Otherwise the current header is copied into a builder and the argument merged
        // over it, so fields set in the argument win and the rest are kept; buildPartial skips the
        // initialization check.
        if (this.header != null && this.header != app.keys.Header.getDefaultInstance()) {
            this.header = app.keys.Header.newBuilder(this.header).mergeFrom(header).buildPartial();
            return;
        }
        this.header = header;
    }

    private void clearHeader() {
        // Back to null, so hasHeader turns false and writeTo omits field 1.
        this.header = null;
    }

    @Override
    public boolean hasPayload() {
        return this.payload != null;
    }

    @Override
    public app.keys.Payload getPayload() {
        // Same fallback as getHeader: an unset payload reads as Payload's default instance.
        if (this.payload == null) {
            return app.keys.Payload.getDefaultInstance();
        }
        return this.payload;
    }

    private void setPayload(app.keys.Payload payload) {
        // Null is rejected; use clearPayload to unset the field.
        if (payload == null) {
            throw new NullPointerException();
        }
        this.payload = payload;
    }

    private void setPayload(Payload.Builder builder) {
        this.payload = (app.keys.Payload)builder.build();
    }

    private void mergePayload(app.keys.Payload payload) {
        // Same merge rule as mergeHeader: replace when unset or the default instance, otherwise
        // merge the argument over a copy of the current payload.
        if (this.payload != null && this.payload != app.keys.Payload.getDefaultInstance()) {
            this.payload = app.keys.Payload.newBuilder(this.payload).mergeFrom(payload).buildPartial();
            return;
        }
        this.payload = payload;
    }

    private void clearPayload() {
        this.payload = null;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Only present fields are written, in field-number order, each as a length-delimited
        // submessage.
        if (this.header != null) {
            output.writeMessage(1, this.getHeader());
        }
        if (this.payload != null) {
            output.writeMessage(2, this.getPayload());
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is cached in the inherited memoizedSerializedSize; -1 marks it as not yet
        // computed, so the field sums below run at most once per instance.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // These checks must match writeTo() exactly so the computed size equals the bytes written.
        size = 0;
        if (this.header != null) {
            // computeMessageSize counts the tag, the length prefix and the submessage body
            // together.
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.getHeader());
        }
        if (this.payload != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.getPayload());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * All parseFrom overloads delegate to the runtime with DEFAULT_INSTANCE as prototype;
     * malformed input surfaces as InvalidProtocolBufferException, and the registry variants pass
     * an extension registry through.
     */
    public static PayloadEnvelope parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PayloadEnvelope parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite registry) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static PayloadEnvelope parseFrom(byte[] bytes) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static PayloadEnvelope parseFrom(byte[] bytes, com.google.protobuf.ExtensionRegistryLite registry) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static PayloadEnvelope parseFrom(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PayloadEnvelope parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite registry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    /**
     * The delimited form reads a varint length first and then exactly that many bytes, so several
     * messages can follow one another on a single stream.
     */
    public static PayloadEnvelope parseDelimitedFrom(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PayloadEnvelope parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite registry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static PayloadEnvelope parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PayloadEnvelope parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static Builder newBuilder() {
        // Starts from the empty default, so every field begins unset.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PayloadEnvelope prototype) {
        // Merges the prototype into an empty builder, giving a builder whose fields start as the
        // prototype's.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static PayloadEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<PayloadEnvelope> parser() {
        // Goes through getParserForType, which reaches the GET_PARSER case and so returns the
        // shared lazily built PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Generated-message operations requested by the runtime.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
        // Each case answers one runtime request; the second and third arguments mean different
        // things per case, which is why they are cast inside each case.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh, mutable, empty instance for the runtime to fill during parsing or for a
                // builder to work on.
                return new PayloadEnvelope();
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
                PayloadEnvelope other = (PayloadEnvelope)object2;
                // The visitor decides per field how this instance's submessage and the other's
                // combine, and the result is stored back into this instance.
                this.header = (app.keys.Header)visitor.visitMessage(this.header, other.header);
                this.payload = (app.keys.Payload)visitor.visitMessage(this.payload, other.payload);
                com.google.protobuf.GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream)object;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite)object2;
                boolean done = false;
                // Reads tag after tag until tag 0 (end of input) or until skipField reports an
                // end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // Tag 10 is field 1 shifted left by three bits with wire type 2
                            // (length-delimited): 8 + 2.
                            case 10: {
                                // If field 1 was already read earlier in the same input, the new
                                // occurrence is merged into the old one instead of replacing it,
                                // following the protocol buffer rule for repeated message fields.
                                Header.Builder builder = this.header != null ? this.header.toBuilder() : null;
                                this.header = input.readMessage(app.keys.Header.parser(), registry);
                                if (builder == null) break;
                                builder.mergeFrom(this.header);
                                this.header = builder.buildPartial();
                                break;
                            }
                            // Tag 18 is field 2 with wire type 2: 16 + 2; it is merged the same
                            // way when repeated.
                            case 18: {
                                Payload.Builder builder = this.payload != null ? this.payload.toBuilder() : null;
                                this.payload = input.readMessage(app.keys.Payload.parser(), registry);
                                if (builder == null) break;
                                builder.mergeFrom(this.payload);
                                this.payload = builder.buildPartial();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped so that input written with later
                                // fields still parses.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                    catch (com.google.protobuf.InvalidProtocolBufferException y_22) {
                        // Parse errors leave dynamicMethod as unchecked exceptions carrying the
                        // partly filled instance.
                        throw new RuntimeException(y_22.setUnfinishedMessage(this));
                    }
                    catch (IOException iOException) {
                        // Any other I/O failure is turned into an InvalidProtocolBufferException
                        // with the same message before wrapping.
                        throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(iOException.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                break;
            }
            case GET_PARSER: {
                // The second null check inside the lock stops two threads from each building a
                // parser.
                if (PARSER == null) {
                    synchronized (PayloadEnvelope.class) {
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
        // Runs after DEFAULT_INSTANCE is assigned, freezing the shared default before any parse or
        // builder can use it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Holds a working instance in the inherited field; each mutator calls copyOnWrite first so the
     * shared default and any message already built from this builder are not changed.
     */
    public static final class Builder
    extends com.google.protobuf.GeneratedMessageLite.Builder<PayloadEnvelope, PayloadEnvelope.Builder>
    implements PayloadEnvelopeOrBuilder {
        @Override
        public boolean hasHeader() {
            return ((PayloadEnvelope)this.instance).hasHeader();
        }

        @Override
        public app.keys.Header getHeader() {
            return ((PayloadEnvelope)this.instance).getHeader();
        }

        public Builder setHeader(app.keys.Header header) {
            // Must come before the private setter; skipping it would write into an instance that
            // may be shared.
            this.copyOnWrite();
            ((PayloadEnvelope)this.instance).setHeader(header);
            return this;
        }

        public Builder setHeader(Header.Builder builder) {
            this.copyOnWrite();
            ((PayloadEnvelope)this.instance).setHeader(builder);
            return this;
        }

        public Builder mergeHeader(app.keys.Header header) {
            this.copyOnWrite();
            ((PayloadEnvelope)this.instance).mergeHeader(header);
            return this;
        }

        public Builder clearHeader() {
            this.copyOnWrite();
            ((PayloadEnvelope)this.instance).clearHeader();
            return this;
        }

        @Override
        public boolean hasPayload() {
            return ((PayloadEnvelope)this.instance).hasPayload();
        }

        @Override
        public app.keys.Payload getPayload() {
            return ((PayloadEnvelope)this.instance).getPayload();
        }

        public Builder setPayload(app.keys.Payload payload) {
            this.copyOnWrite();
            ((PayloadEnvelope)this.instance).setPayload(payload);
            return this;
        }

        public Builder setPayload(Payload.Builder builder) {
            this.copyOnWrite();
            ((PayloadEnvelope)this.instance).setPayload(builder);
            return this;
        }

        public Builder mergePayload(app.keys.Payload payload) {
            this.copyOnWrite();
            ((PayloadEnvelope)this.instance).mergePayload(payload);
            return this;
        }

        public Builder clearPayload() {
            this.copyOnWrite();
            ((PayloadEnvelope)this.instance).clearPayload();
            return this;
        }

        private Builder() {
            // Every builder starts from the frozen default and copies it on its first mutation.
            super(DEFAULT_INSTANCE);
        }
    }

}

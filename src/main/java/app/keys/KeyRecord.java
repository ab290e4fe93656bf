/*
 * Holds a protobuf lite message with an int version (field 1), a KeyTemplate (field 2) and a
 * VersionedMessage key material (field 3). Both nested fields use null to mean unset, and their
 * getters fall back to each type's default instance. Changes go through Builder, which copies
 * before each mutation into the private setters. The static parse methods hand DEFAULT_INSTANCE to
 * the GeneratedMessageLite runtime, which calls dynamicMethod to read tags, merge messages and
 * fetch the one lazily built parser. writeTo and getSerializedSize omit default-valued fields and
 * must count the same ones.
 */
package app.keys;

import java.io.IOException;
import java.io.InputStream;

public final class KeyRecord extends com.google.protobuf.GeneratedMessageLite<KeyRecord, KeyRecord.Builder> implements KeyRecordOrBuilder {
    /**
     * The field numbers determine the tags matched in MERGE_FROM_STREAM. For example, key material
     * is 3<<3|2 = 26 and key template is 2<<3|2 = 18.
     */
    public static final int KEY_MATERIAL_FIELD_NUMBER = 3;
    public static final int KEY_TEMPLATE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyRecord DEFAULT_INSTANCE;
    /**
     * PARSER is created on first use in GET_PARSER. It is volatile for the double-checked locking
     * there.
     */
    private static volatile com.google.protobuf.Parser<KeyRecord> PARSER = null;
    /**
     * Null means absent. hasKeyMaterial, writeTo and getSerializedSize all test for null, while
     * getKeyMaterial returns VersionedMessage's default instance instead.
     */
    private VersionedMessage keyMaterial_;
    /**
     * Null means absent, tested the same way as keyMaterial_.
     */
    private KeyTemplate keyTemplate_;
    /**
     * Zero is the default and is never written.
     */
    private int version_;

    static {
        KeyRecord keyRecord = new KeyRecord();
        DEFAULT_INSTANCE = keyRecord;
        // DEFAULT_INSTANCE is assigned before makeImmutable() is called on it.
        keyRecord.makeImmutable();
    }

    private KeyRecord() {
    }

    private void clearKeyMaterial() {
        // Setting null rather than the default instance makes hasKeyMaterial false, and writeTo
        // drops field 3.
        this.keyMaterial_ = null;
    }

    private void clearKeyTemplate() {
        this.keyTemplate_ = null;
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    public static KeyRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeKeyMaterial(VersionedMessage versionedMessage) {
        VersionedMessage current = this.keyMaterial_;
        // With no real value held, either null or the identical default instance, the argument
        // replaces the field directly.
        if (current == null || current == VersionedMessage.getDefaultInstance()) {
            this.keyMaterial_ = versionedMessage;
        } else {
            // Otherwise the argument is merged over a builder copy of the current material, so
            // fields it leaves unset keep their current values.
            this.keyMaterial_ = VersionedMessage.newBuilder(this.keyMaterial_).mergeFrom(versionedMessage).buildPartial();
        }
    }

    private void mergeKeyTemplate(KeyTemplate keyTemplate) {
        KeyTemplate current = this.keyTemplate_;
        // Follows the same rule as mergeKeyMaterial, applied to the template.
        if (current == null || current == KeyTemplate.getDefaultInstance()) {
            this.keyTemplate_ = keyTemplate;
        } else {
            this.keyTemplate_ = KeyTemplate.newBuilder(this.keyTemplate_).mergeFrom(keyTemplate).buildPartial();
        }
    }

    private void setKeyMaterial(VersionedMessage versionedMessage) {
        // A null argument throws NullPointerException. Use clearKeyMaterial to unset the field.
        if (versionedMessage != null) {
            this.keyMaterial_ = versionedMessage;
            return;
        }
        throw new NullPointerException();
    }

    private void setKeyMaterialFromBuilder(VersionedMessage.Builder builder) {
        // Stores the result of builder.build(). A null builder throws NullPointerException from
        // the call.
        this.keyMaterial_ = builder.build();
    }

    private void setKeyTemplate(KeyTemplate keyTemplate) {
        // Null is rejected. clearKeyTemplate is the way to unset the field.
        if (keyTemplate != null) {
            this.keyTemplate_ = keyTemplate;
            return;
        }
        throw new NullPointerException();
    }

    private void setKeyTemplateFromBuilder(KeyTemplate.Builder builder) {
        this.keyTemplate_ = builder.build();
    }

    private void setVersion(int i) {
        this.version_ = i;
    }

    public static Builder newBuilder() {
        // The builder begins on the immutable default instance and copies it on the first change.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static KeyRecord parseFromBytes(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // All parse methods use DEFAULT_INSTANCE as the prototype. They differ only in input
        // source and in whether an extension registry is passed.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyRecord parseDelimitedFromStream(InputStream inputStream) throws IOException {
        // Reads a varint length prefix first, so consecutive messages can share one stream.
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static KeyRecord parseDelimitedFromStreamWithRegistry(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static KeyRecord parseFromStreamWithRegistry(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static KeyRecord parseFromCodedStreamWithRegistry(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyRecord parseFromByteStringWithRegistry(com.google.protobuf.ByteString bytes, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static KeyRecord parseFromStream(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static KeyRecord parseFromByteString(com.google.protobuf.ByteString bytes) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static KeyRecord parseFromCodedStream(com.google.protobuf.CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyRecord parseFromBytesWithRegistry(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Every mutator calls copyOnWrite() before it changes the wrapped instance.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<KeyRecord, Builder> implements KeyRecordOrBuilder {
        private Builder() {
            // Wraps the shared default instance until copyOnWrite swaps in a private copy.
            super(KeyRecord.getDefaultInstance());
        }

        public Builder setKeyTemplateFromBuilder(KeyTemplate.Builder builder) {
            copyOnWrite();
            ((KeyRecord) this.instance).setKeyTemplateFromBuilder(builder);
            return this;
        }

        public Builder clearKeyMaterial() {
            copyOnWrite();
            ((KeyRecord) this.instance).clearKeyMaterial();
            return this;
        }

        public Builder clearKeyTemplate() {
            copyOnWrite();
            ((KeyRecord) this.instance).clearKeyTemplate();
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            ((KeyRecord) this.instance).clearVersion();
            return this;
        }

        @Override
        public VersionedMessage getKeyMaterial() {
            // Reads through to the wrapped instance without copying.
            return this.instance.getKeyMaterial();
        }

        @Override
        public KeyTemplate getKeyTemplate() {
            return this.instance.getKeyTemplate();
        }

        @Override
        public int getVersion() {
            return this.instance.getVersion();
        }

        @Override
        public boolean hasKeyMaterial() {
            return this.instance.hasKeyMaterial();
        }

        @Override
        public boolean hasKeyTemplate() {
            return this.instance.hasKeyTemplate();
        }

        public Builder setKeyMaterial(VersionedMessage versionedMessage) {
            copyOnWrite();
            ((KeyRecord) this.instance).setKeyMaterial(versionedMessage);
            return this;
        }

        public Builder setKeyMaterialFromBuilder(VersionedMessage.Builder builder) {
            copyOnWrite();
            ((KeyRecord) this.instance).setKeyMaterialFromBuilder(builder);
            return this;
        }

        public Builder mergeKeyMaterial(VersionedMessage versionedMessage) {
            // Merges into existing key material instead of replacing it. See
            // KeyRecord.mergeKeyMaterial.
            copyOnWrite();
            ((KeyRecord) this.instance).mergeKeyMaterial(versionedMessage);
            return this;
        }

        public Builder mergeKeyTemplate(KeyTemplate keyTemplate) {
            // Merges into the existing template rather than overwriting it.
            copyOnWrite();
            ((KeyRecord) this.instance).mergeKeyTemplate(keyTemplate);
            return this;
        }

        public Builder setKeyTemplate(KeyTemplate keyTemplate) {
            copyOnWrite();
            ((KeyRecord) this.instance).setKeyTemplate(keyTemplate);
            return this;
        }

        public Builder setVersion(int i) {
            copyOnWrite();
            ((KeyRecord) this.instance).setVersion(i);
            return this;
        }
    }

    // Runtime dispatch for instance creation, merging, parsing and parser lookup.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        // Creation cases return new objects. VISIT and MERGE_FROM_STREAM change this instance,
        // GET_PARSER returns the shared parser, and unknown operations throw
        // UnsupportedOperationException.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyRecord();
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) firstArg;
                KeyRecord keyRecord = (KeyRecord) secondArg;
                // A version counts as present only when non-zero, so a 0 in the other message is
                // passed to the visitor as absent.
                this.version_ = visitor.visitInt(this.version_ != 0, this.version_, keyRecord.version_ != 0, keyRecord.version_);
                // Nested messages are visited in field order, with null standing for absent on
                // either side.
                this.keyTemplate_ = visitor.visitMessage(this.keyTemplate_, keyRecord.keyTemplate_);
                this.keyMaterial_ = visitor.visitMessage(this.keyMaterial_, keyRecord.keyMaterial_);
                com.google.protobuf.GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                // Returns this, the instance that received the values.
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) firstArg;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) secondArg;
                boolean done = false;
                // Continues until readTag returns 0 at the end of the input or a tag cannot be
                // skipped.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // Tag 8 is field 1 as a varint, and the last occurrence wins.
                            this.version_ = input.readInt32();
                        } else if (tag == 18) {
                            KeyTemplate keyTemplate = this.keyTemplate_;
                            // Tag 18 is field 2. When a template already exists, its builder is
                            // kept so the newly read template is merged into it, and repeated
                            // occurrences combine.
                            KeyTemplate.Builder builder = keyTemplate != null ? (KeyTemplate.Builder) keyTemplate.toBuilder() : null;
                            KeyTemplate parsedTemplate = input.readMessage(KeyTemplate.parser(), extensionRegistry);
                            this.keyTemplate_ = parsedTemplate;
                            if (builder != null) {
                                builder.mergeFrom(parsedTemplate);
                                // buildPartial skips the initialization check when building the
                                // merged template.
                                this.keyTemplate_ = (KeyTemplate) builder.buildPartial();
                            }
                        } else if (tag != 26) {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            VersionedMessage versionedMessage = this.keyMaterial_;
                            // Tag 26 is field 3. Existing key material is merged with the new
                            // occurrence in the same way as the template.
                            VersionedMessage.Builder materialBuilder = versionedMessage != null ? (VersionedMessage.Builder) versionedMessage.toBuilder() : null;
                            VersionedMessage parsedMaterial = input.readMessage(VersionedMessage.parser(), extensionRegistry);
                            this.keyMaterial_ = parsedMaterial;
                            if (materialBuilder != null) {
                                materialBuilder.mergeFrom(parsedMaterial);
                                this.keyMaterial_ = (VersionedMessage) materialBuilder.buildPartial();
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wraps the parse error unchecked and attaches this partly read message
                        // through setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // An IOException becomes an InvalidProtocolBufferException with the same
                        // message, so callers get a single exception type.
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
                // Double-checked locking creates at most one parser, even under concurrent first
                // calls.
                if (PARSER == null) {
                    synchronized (KeyRecord.class) {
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
    public VersionedMessage getKeyMaterial() {
        VersionedMessage versionedMessage = this.keyMaterial_;
        // Never returns null. Callers use hasKeyMaterial to tell an absent value from an
        // explicitly set default.
        return versionedMessage == null ? VersionedMessage.getDefaultInstance() : versionedMessage;
    }

    @Override
    public KeyTemplate getKeyTemplate() {
        KeyTemplate keyTemplate = this.keyTemplate_;
        // Never returns null. hasKeyTemplate tells an absent template from a set default.
        return keyTemplate == null ? KeyTemplate.getDefaultInstance() : keyTemplate;
    }

    @Override
    public int getVersion() {
        return this.version_;
    }

    @Override
    public boolean hasKeyMaterial() {
        return this.keyMaterial_ != null;
    }

    @Override
    public boolean hasKeyTemplate() {
        return this.keyTemplate_ != null;
    }

    public static Builder newBuilder(KeyRecord keyRecord) {
        // Builds a copy by merging the given record over the default instance.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(keyRecord);
    }

    public static com.google.protobuf.Parser<KeyRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Writes the non-default fields to the output stream.
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        int version = this.version_;
        if (version != 0) {
            // Writes fields in ascending field-number order, skipping any field at its default.
            output.writeInt32(1, version);
        }
        if (this.keyTemplate_ != null) {
            // getKeyTemplate returns the stored template here, since the null case was excluded.
            output.writeMessage(2, getKeyTemplate());
        }
        if (this.keyMaterial_ != null) {
            output.writeMessage(3, getKeyMaterial());
        }
    }

    // Computes the serialized size once and caches it.
    @Override
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        // -1 marks a size that has not been computed yet.
        if (memoized != -1) {
            return memoized;
        }
        int version = this.version_;
        // For example, version 5 costs computeInt32Size(1, 5) = 2 bytes, one for the tag and one
        // for the value. Zero costs nothing because it is not written.
        int size = version != 0 ? 0 + com.google.protobuf.CodedOutputStream.computeInt32Size(1, version) : 0;
        if (this.keyTemplate_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getKeyTemplate());
        }
        if (this.keyMaterial_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getKeyMaterial());
        }
        // Cached in memoizedSerializedSize. Later calls return this value without recomputing.
        this.memoizedSerializedSize = size;
        return size;
    }
}

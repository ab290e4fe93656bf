package app.keys;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with three fields: version (1), key template (2) and key material (3). Both message
 * fields are null when unset.
 */
public final class KeyRecord extends Ib.u_2<KeyRecord, KeyRecord.Builder> implements KeyRecordOrBuilder {
    public static final int KEY_MATERIAL_FIELD_NUMBER = 3;
    public static final int KEY_TEMPLATE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyRecord DEFAULT_INSTANCE;
    private static volatile Ib.P_2<KeyRecord> PARSER = null;
    private VersionedMessage keyMaterial_;
    private KeyTemplate keyTemplate_;
    private int version_;

    static {
        KeyRecord keyRecord = new KeyRecord();
        DEFAULT_INSTANCE = keyRecord;
        // DEFAULT_INSTANCE is assigned before ka() is called on it.
        keyRecord.ka();
    }

    private KeyRecord() {
    }

    private void clearKeyMaterial() {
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
        // A current value that is null, or the shared default, is replaced outright. Otherwise the
        // argument's set fields are merged over the current value.
        if (current == null || current == VersionedMessage.getDefaultInstance()) {
            this.keyMaterial_ = versionedMessage;
        } else {
            this.keyMaterial_ = VersionedMessage.newBuilderFrom(this.keyMaterial_).b(versionedMessage).mb();
        }
    }

    private void mergeKeyTemplate(KeyTemplate keyTemplate) {
        KeyTemplate current = this.keyTemplate_;
        // Same rule as mergeKeyMaterial: absent or default means replace, otherwise merge.
        if (current == null || current == KeyTemplate.getDefaultInstance()) {
            this.keyTemplate_ = keyTemplate;
        } else {
            this.keyTemplate_ = KeyTemplate.newBuilderFrom(this.keyTemplate_).b(keyTemplate).mb();
        }
    }

    /**
     * A null argument throws NullPointerException. Use clearKeyMaterial to unset the field.
     */
    private void setKeyMaterial(VersionedMessage versionedMessage) {
        if (versionedMessage != null) {
            this.keyMaterial_ = versionedMessage;
            return;
        }
        throw new NullPointerException();
    }

    private void setKeyMaterialFromBuilder(VersionedMessage.Builder builder) {
        // Stores a snapshot taken by build(). Later changes to the builder do not affect this
        // record.
        this.keyMaterial_ = builder.build();
    }

    private void setKeyTemplate(KeyTemplate keyTemplate) {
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
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static KeyRecord parseFromBytes(byte[] data) throws Ib.y_2 {
        return Ib.u_2.a(DEFAULT_INSTANCE, data);
    }

    public static KeyRecord parseDelimitedFromStream(InputStream inputStream) throws IOException {
        return Ib.u_2.b(DEFAULT_INSTANCE, inputStream);
    }

    public static KeyRecord parseDelimitedFromStreamWithRegistry(InputStream inputStream, Ib.p_2 extensionRegistry) throws IOException {
        return Ib.u_2.b(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static KeyRecord parseFromStreamWithRegistry(InputStream inputStream, Ib.p_2 extensionRegistry) throws IOException {
        return Ib.u_2.a(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static KeyRecord parseFromCodedStreamWithRegistry(Ib.i_2 input, Ib.p_2 extensionRegistry) throws IOException {
        return Ib.u_2.a(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyRecord parseFromByteStringWithRegistry(Ib.h_2 bytes, Ib.p_2 extensionRegistry) throws Ib.y_2 {
        return Ib.u_2.a(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static KeyRecord parseFromStream(InputStream inputStream) throws IOException {
        return Ib.u_2.a(DEFAULT_INSTANCE, inputStream);
    }

    public static KeyRecord parseFromByteString(Ib.h_2 bytes) throws Ib.y_2 {
        return Ib.u_2.a(DEFAULT_INSTANCE, bytes);
    }

    public static KeyRecord parseFromCodedStream(Ib.i_2 input) throws IOException {
        return Ib.u_2.a(DEFAULT_INSTANCE, input);
    }

    public static KeyRecord parseFromBytesWithRegistry(byte[] data, Ib.p_2 extensionRegistry) throws Ib.y_2 {
        return Ib.u_2.a(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Every mutator calls st() before it changes the wrapped instance.
     */
    public static final class Builder extends Ib.u_2.Builder<KeyRecord, Builder> implements KeyRecordOrBuilder {
        private Builder() {
            super(KeyRecord.getDefaultInstance());
        }

        public Builder setKeyTemplateFromBuilder(KeyTemplate.Builder builder) {
            st();
            ((KeyRecord) this.instance).setKeyTemplateFromBuilder(builder);
            return this;
        }

        public Builder clearKeyMaterial() {
            st();
            ((KeyRecord) this.instance).clearKeyMaterial();
            return this;
        }

        public Builder clearKeyTemplate() {
            st();
            ((KeyRecord) this.instance).clearKeyTemplate();
            return this;
        }

        public Builder clearVersion() {
            st();
            ((KeyRecord) this.instance).clearVersion();
            return this;
        }

        @Override
        public VersionedMessage getKeyMaterial() {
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
            st();
            ((KeyRecord) this.instance).setKeyMaterial(versionedMessage);
            return this;
        }

        public Builder setKeyMaterialFromBuilder(VersionedMessage.Builder builder) {
            st();
            ((KeyRecord) this.instance).setKeyMaterialFromBuilder(builder);
            return this;
        }

        public Builder mergeKeyMaterial(VersionedMessage versionedMessage) {
            st();
            ((KeyRecord) this.instance).mergeKeyMaterial(versionedMessage);
            return this;
        }

        public Builder mergeKeyTemplate(KeyTemplate keyTemplate) {
            st();
            ((KeyRecord) this.instance).mergeKeyTemplate(keyTemplate);
            return this;
        }

        public Builder setKeyTemplate(KeyTemplate keyTemplate) {
            st();
            ((KeyRecord) this.instance).setKeyTemplate(keyTemplate);
            return this;
        }

        public Builder setVersion(int i) {
            st();
            ((KeyRecord) this.instance).setVersion(i);
            return this;
        }
    }

    // Runtime dispatch for instance creation, merging, parsing and parser lookup.
    @Override
    protected final Object a(Ib.u_2.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyRecord();
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Ib.u_2.Visitor visitor = (Ib.u_2.Visitor) firstArg;
                KeyRecord keyRecord = (KeyRecord) secondArg;
                // A version of 0 is treated as absent.
                this.version_ = visitor.a(this.version_ != 0, this.version_, keyRecord.version_ != 0, keyRecord.version_);
                this.keyTemplate_ = visitor.a(this.keyTemplate_, keyRecord.keyTemplate_);
                this.keyMaterial_ = visitor.a(this.keyMaterial_, keyRecord.keyMaterial_);
                Ib.u_2.MergeFromVisitor mergeFromVisitor = Ib.u_2.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                Ib.i_2 input = (Ib.i_2) firstArg;
                Ib.p_2 extensionRegistry = (Ib.p_2) secondArg;
                boolean done = false;
                // Loops until tag 0, or until mc returns false for a tag not handled here.
                while (!done) {
                    try {
                        int tag = input.rv();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.version_ = input.sv();
                        } else if (tag == 18) {
                            KeyTemplate keyTemplate = this.keyTemplate_;
                            KeyTemplate.Builder builder = keyTemplate != null ? (KeyTemplate.Builder) keyTemplate.toBuilder() : null;
                            KeyTemplate parsedTemplate = input.a(KeyTemplate.parser(), extensionRegistry);
                            this.keyTemplate_ = parsedTemplate;
                            if (builder != null) {
                                builder.b(parsedTemplate);
                                this.keyTemplate_ = (KeyTemplate) builder.mb();
                            }
                        } else if (tag != 26) {
                            if (!input.mc(tag)) {
                                done = true;
                            }
                        } else {
                            VersionedMessage versionedMessage = this.keyMaterial_;
                            VersionedMessage.Builder materialBuilder = versionedMessage != null ? (VersionedMessage.Builder) versionedMessage.toBuilder() : null;
                            VersionedMessage parsedMaterial = input.a(VersionedMessage.parser(), extensionRegistry);
                            this.keyMaterial_ = parsedMaterial;
                            if (materialBuilder != null) {
                                materialBuilder.b(parsedMaterial);
                                this.keyMaterial_ = (VersionedMessage) materialBuilder.mb();
                            }
                        }
                    } catch (Ib.y_2 e) {
                        // Parse errors become unchecked exceptions that carry this partly parsed
                        // record.
                        throw new RuntimeException(e.n(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new Ib.y_2(e.getMessage()).n(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case MAKE_IMMUTABLE:
                return null;
            case GET_PARSER:
                // Double-checked creation of the parser. The volatile field makes the result
                // visible to all threads.
                if (PARSER == null) {
                    synchronized (KeyRecord.class) {
                        if (PARSER == null) {
                            PARSER = new Ib.u_2.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        // Never returns null. Use hasKeyMaterial to test whether the field is set.
        return versionedMessage == null ? VersionedMessage.getDefaultInstance() : versionedMessage;
    }

    @Override
    public KeyTemplate getKeyTemplate() {
        KeyTemplate keyTemplate = this.keyTemplate_;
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

    public static Builder newBuilderFrom(KeyRecord keyRecord) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).b(keyRecord);
    }

    public static Ib.P_2<KeyRecord> parser() {
        return DEFAULT_INSTANCE.ke();
    }

    // Writes the non-default fields to the output stream.
    @Override
    public void a(Ib.k_2 output) throws IOException {
        int version = this.version_;
        if (version != 0) {
            output.B(1, version);
        }
        // Writes in field-number order 1, 2, 3. Unset message fields are skipped.
        if (this.keyTemplate_ != null) {
            output.e(2, getKeyTemplate());
        }
        if (this.keyMaterial_ != null) {
            output.e(3, getKeyMaterial());
        }
    }

    // Computes the serialized size once and caches it.
    @Override
    public int cb() {
        int memoized = this.oma;
        if (memoized != -1) {
            return memoized;
        }
        int version = this.version_;
        // Must count exactly the fields that the write method emits, or the cached size will not
        // match the output.
        int size = version != 0 ? 0 + Ib.k_2.v(1, version) : 0;
        if (this.keyTemplate_ != null) {
            size += Ib.k_2.c(2, getKeyTemplate());
        }
        if (this.keyMaterial_ != null) {
            size += Ib.k_2.c(3, getKeyMaterial());
        }
        // Cached in oma. Later calls return this value without recomputing.
        this.oma = size;
        return size;
    }
}

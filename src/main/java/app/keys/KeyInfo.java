package app.keys;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with three fields: version (1), params bytes (2) and public key (3). Field numbers must
 * match the tags read in MERGE_FROM_STREAM and the numbers passed when writing.
 */
public final class KeyInfo extends Ib.u_2<KeyInfo, KeyInfo.Builder> implements KeyInfoOrBuilder {
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int PUBLIC_KEY_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyInfo DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked creation in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    private static volatile Ib.P_2<KeyInfo> PARSER = null;
    /**
     * Starts as the shared EMPTY value. The VISIT merge tests for "unset" by identity against
     * EMPTY, so this initial value matters.
     */
    private Ib.h_2 paramsBytes_ = Ib.h_2.EMPTY;
    /**
     * Null means "not set". The getter hides this by returning the default instance, so use
     * hasPublicKey to tell the two apart.
     */
    private VersionInfo publicKey_;
    private int version_;

    static {
        // The instance is stored in DEFAULT_INSTANCE before ka() runs on it. All parse and builder
        // entry points below start from this one object.
        KeyInfo keyInfo = new KeyInfo();
        DEFAULT_INSTANCE = keyInfo;
        keyInfo.ka();
    }

    private KeyInfo() {
    }

    private void clearParams() {
        // Resets to the default instance's bytes, which is EMPTY, so the field is skipped again
        // when writing.
        this.paramsBytes_ = getDefaultInstance().getParamsBytes();
    }

    private void clearPublicKey() {
        this.publicKey_ = null;
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    public static KeyInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A null argument throws NullPointerException and leaves the field unchanged.
     */
    private void setParamsBytes(Ib.h_2 params) {
        if (params != null) {
            this.paramsBytes_ = params;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Null is rejected. Use clearPublicKey to unset the field.
     */
    private void setPublicKey(VersionInfo versionInfo) {
        if (versionInfo != null) {
            this.publicKey_ = versionInfo;
            return;
        }
        throw new NullPointerException();
    }

    private void setPublicKeyFromBuilder(VersionInfo.Builder builder) {
        // Stores whatever build() returns at this moment. Later changes to the builder are not
        // seen here.
        this.publicKey_ = builder.build();
    }

    private void setVersion(int i) {
        this.version_ = i;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static KeyInfo parseFromBytes(byte[] data) throws Ib.y_2 {
        return Ib.u_2.a(DEFAULT_INSTANCE, data);
    }

    public static KeyInfo parseDelimitedFromStream(InputStream inputStream) throws IOException {
        return Ib.u_2.b(DEFAULT_INSTANCE, inputStream);
    }

    public static KeyInfo parseDelimitedFromStreamWithRegistry(InputStream inputStream, Ib.p_2 extensionRegistry) throws IOException {
        return Ib.u_2.b(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static KeyInfo parseFromStreamWithRegistry(InputStream inputStream, Ib.p_2 extensionRegistry) throws IOException {
        return Ib.u_2.a(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static KeyInfo parseFromCodedStreamWithRegistry(Ib.i_2 input, Ib.p_2 extensionRegistry) throws IOException {
        return Ib.u_2.a(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyInfo parseFromByteStringWithRegistry(Ib.h_2 bytes, Ib.p_2 extensionRegistry) throws Ib.y_2 {
        return Ib.u_2.a(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static KeyInfo parseFromStream(InputStream inputStream) throws IOException {
        return Ib.u_2.a(DEFAULT_INSTANCE, inputStream);
    }

    public static KeyInfo parseFromByteString(Ib.h_2 bytes) throws Ib.y_2 {
        return Ib.u_2.a(DEFAULT_INSTANCE, bytes);
    }

    public static KeyInfo parseFromCodedStream(Ib.i_2 input) throws IOException {
        return Ib.u_2.a(DEFAULT_INSTANCE, input);
    }

    public static KeyInfo parseFromBytesWithRegistry(byte[] data, Ib.p_2 extensionRegistry) throws Ib.y_2 {
        return Ib.u_2.a(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Every mutator calls st() before it touches the wrapped instance, then returns this for
     * chaining.
     */
    public static final class Builder extends Ib.u_2.Builder<KeyInfo, Builder> implements KeyInfoOrBuilder {
        private Builder() {
            super(KeyInfo.getDefaultInstance());
        }

        public Builder clearParams() {
            st();
            ((KeyInfo) this.instance).clearParams();
            return this;
        }

        public Builder clearPublicKey() {
            st();
            ((KeyInfo) this.instance).clearPublicKey();
            return this;
        }

        public Builder clearVersion() {
            st();
            ((KeyInfo) this.instance).clearVersion();
            return this;
        }

        @Override
        public Ib.h_2 getParamsBytes() {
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
            st();
            ((KeyInfo) this.instance).mergePublicKey(versionInfo);
            return this;
        }

        public Builder setParamsBytes(Ib.h_2 params) {
            st();
            ((KeyInfo) this.instance).setParamsBytes(params);
            return this;
        }

        public Builder setPublicKey(VersionInfo versionInfo) {
            st();
            ((KeyInfo) this.instance).setPublicKey(versionInfo);
            return this;
        }

        public Builder setPublicKeyFromBuilder(VersionInfo.Builder builder) {
            st();
            ((KeyInfo) this.instance).setPublicKeyFromBuilder(builder);
            return this;
        }

        public Builder setVersion(int i) {
            st();
            ((KeyInfo) this.instance).setVersion(i);
            return this;
        }
    }

    // Runtime dispatch for instance creation, merging, parsing and parser lookup.
    @Override
    protected final Object a(Ib.u_2.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyInfo();
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Ib.u_2.Visitor visitor = (Ib.u_2.Visitor) firstArg;
                KeyInfo keyInfo = (KeyInfo) secondArg;
                // A version of 0 counts as absent, the same rule used when writing.
                this.version_ = visitor.a(this.version_ != 0, this.version_, keyInfo.version_ != 0, keyInfo.version_);
                Ib.h_2 currentParams = this.paramsBytes_;
                boolean hasCurrentParams;
                // Presence is an identity check against EMPTY. An empty value that is a different
                // object counts as present here.
                if (currentParams != Ib.h_2.EMPTY) {
                    hasCurrentParams = true;
                } else {
                    hasCurrentParams = false;
                }
                Ib.h_2 otherParams = keyInfo.paramsBytes_;
                this.paramsBytes_ = visitor.a(hasCurrentParams, currentParams, otherParams != Ib.h_2.EMPTY, otherParams);
                this.publicKey_ = visitor.a(this.publicKey_, keyInfo.publicKey_);
                Ib.u_2.MergeFromVisitor mergeFromVisitor = Ib.u_2.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                Ib.i_2 input = (Ib.i_2) firstArg;
                Ib.p_2 extensionRegistry = (Ib.p_2) secondArg;
                boolean done = false;
                // Reads tags until tag 0 ends the input, or until mc returns false for an
                // unrecognised tag.
                while (!done) {
                    try {
                        int tag = input.rv();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.version_ = input.sv();
                        } else if (tag == 18) {
                            this.paramsBytes_ = input.readBytes();
                        } else if (tag == 26) {
                            VersionInfo current = this.publicKey_;
                            VersionInfo.Builder builder = current != null ? (VersionInfo.Builder) current.toBuilder() : null;
                            VersionInfo parsed = input.a(VersionInfo.parser(), extensionRegistry);
                            this.publicKey_ = parsed;
                            if (builder != null) {
                                builder.b(parsed);
                                this.publicKey_ = (VersionInfo) builder.mb();
                            }
                        } else if (!input.mc(tag)) {
                            done = true;
                        }
                    } catch (Ib.y_2 e) {
                        // Parse failures are rethrown unchecked. The exception is first tagged
                        // with this partly filled message.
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
                // Double-checked locking: the lock is taken at most until the parser exists.
                if (PARSER == null) {
                    synchronized (KeyInfo.class) {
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
    public Ib.h_2 getParamsBytes() {
        return this.paramsBytes_;
    }

    @Override
    public VersionInfo getPublicKey() {
        VersionInfo versionInfo = this.publicKey_;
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
        // If nothing is set, or only the shared default is set, the argument replaces the field.
        // Otherwise its set fields are merged over the current value.
        if (current == null || current == VersionInfo.getDefaultInstance()) {
            this.publicKey_ = versionInfo;
        } else {
            this.publicKey_ = VersionInfo.newBuilderFrom(this.publicKey_).b(versionInfo).mb();
        }
    }

    public static Builder newBuilderFrom(KeyInfo keyInfo) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).b(keyInfo);
    }

    public static Ib.P_2<KeyInfo> parser() {
        return DEFAULT_INSTANCE.ke();
    }

    // Writes the non-default fields to the output stream.
    @Override
    public void a(Ib.k_2 output) throws IOException {
        int version = this.version_;
        if (version != 0) {
            output.B(1, version);
        }
        if (!this.paramsBytes_.isEmpty()) {
            output.e(2, this.paramsBytes_);
        }
        // The check is on the raw field, not on the getter, so an unset key writes nothing instead
        // of an empty message.
        if (this.publicKey_ != null) {
            output.e(3, getPublicKey());
        }
    }

    // Computes the serialized size once and caches it.
    @Override
    public int cb() {
        int memoized = this.oma;
        // -1 means not yet computed. After the first call, the stored size is returned without
        // recounting.
        if (memoized != -1) {
            return memoized;
        }
        int version = this.version_;
        // Sums the same fields, under the same conditions, as the write method above. The two must
        // stay in step.
        int size = version != 0 ? 0 + Ib.k_2.v(1, version) : 0;
        if (!this.paramsBytes_.isEmpty()) {
            size += Ib.k_2.c(2, this.paramsBytes_);
        }
        if (this.publicKey_ != null) {
            size += Ib.k_2.c(3, getPublicKey());
        }
        this.oma = size;
        return size;
    }
}

package app.keys;

import java.io.IOException;
import java.io.InputStream;

public final class ParamsMessage extends Ib.u_2<ParamsMessage, ParamsMessage.Builder> implements ParamsOrBuilder {
    private static final ParamsMessage defaultInstance;
    public static final int paramsFieldNumber = 1;
    private static volatile Ib.P_2<ParamsMessage> parserCache;
    private Params params;

    public static final class Builder extends Ib.u_2.Builder<ParamsMessage, Builder> implements ParamsOrBuilder {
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
            // Every mutator calls st before touching this.instance.
            st();
            ((ParamsMessage) this.instance).setParams(Params_value);
            return this;
        }

        public Builder setParams(Params.Builder builderForValue) {
            st();
            ((ParamsMessage) this.instance).setParams(builderForValue);
            return this;
        }

        public Builder mergeParams(Params value) {
            st();
            ((ParamsMessage) this.instance).mergeParams(value);
            return this;
        }

        public Builder clearParams() {
            st();
            ((ParamsMessage) this.instance).clearParams();
            return this;
        }
    }

    static {
        // The shared default instance is created once in the static block. The builders and
        // parseFrom methods all start from it.
        defaultInstance = new ParamsMessage();
        // ka is called here before defaultInstance is handed out anywhere.
        defaultInstance.ka();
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
        // This never returns null. When params is unset it returns the Params default instance, so
        // use hasParams to tell unset from default.
        return this.params == null ? Params.getDefaultInstance() : this.params;
    }

    private void setParams(Params value) {
        // A null params is rejected. To unset the field, call clearParams instead.
        if (value == null) {
            throw new NullPointerException();
        }
        this.params = value;
    }

    private void setParams(Params.Builder builderForValue) {
        this.params = (Params) builderForValue.build();
    }

    private void mergeParams(Params value) {
        // An unset or default params needs no merge, so the incoming value is taken directly.
        // Otherwise fields of value are merged over the current params through a builder.
        if (this.params == null || this.params == Params.getDefaultInstance()) {
            this.params = value;
        } else {
            this.params = (Params) Params.newBuilder(this.params).b(value).mb();
        }
    }

    private void clearParams() {
        this.params = null;
    }

    @Override
    public void a(Ib.k_2 output) throws IOException {
        // Unset params writes nothing at all. A params equal to the default instance is still
        // written as an empty field 1.
        if (this.params != null) {
            output.e(paramsFieldNumber, getParams());
        }
    }

    @Override
    public int cb() {
        int size = this.oma;
        // The size is cached in oma, and -1 means not yet computed. This only holds if the message
        // is not changed after the first call.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.params != null) {
            // The size counts only field 1, and it is 0 when params is unset.
            size = 0 + Ib.k_2.c(paramsFieldNumber, getParams());
        }
        this.oma = size;
        return size;
    }

    public static ParamsMessage parseFrom(Ib.h_2 data) throws Ib.y_2 {
        return (ParamsMessage) Ib.u_2.a(defaultInstance, data);
    }

    public static ParamsMessage parseFrom(Ib.h_2 data, Ib.p_2 extensionRegistry) throws Ib.y_2 {
        return (ParamsMessage) Ib.u_2.a(defaultInstance, data, extensionRegistry);
    }

    public static ParamsMessage parseFrom(byte[] data) throws Ib.y_2 {
        return (ParamsMessage) Ib.u_2.a(defaultInstance, data);
    }

    public static ParamsMessage parseFrom(byte[] data, Ib.p_2 extensionRegistry) throws Ib.y_2 {
        return (ParamsMessage) Ib.u_2.a(defaultInstance, data, extensionRegistry);
    }

    public static ParamsMessage parseFrom(InputStream input) throws IOException {
        return (ParamsMessage) Ib.u_2.a(defaultInstance, input);
    }

    public static ParamsMessage parseFrom(InputStream input, Ib.p_2 extensionRegistry) throws IOException {
        return (ParamsMessage) Ib.u_2.a(defaultInstance, input, extensionRegistry);
    }

    public static ParamsMessage parseFrom(Ib.i_2 input) throws IOException {
        return (ParamsMessage) Ib.u_2.a(defaultInstance, input);
    }

    public static ParamsMessage parseFrom(Ib.i_2 input, Ib.p_2 extensionRegistry) throws IOException {
        return (ParamsMessage) Ib.u_2.a(defaultInstance, input, extensionRegistry);
    }

    public static ParamsMessage parseDelimitedFrom(InputStream input) throws IOException {
        return (ParamsMessage) Ib.u_2.b(defaultInstance, input);
    }

    public static ParamsMessage parseDelimitedFrom(InputStream input, Ib.p_2 extensionRegistry) throws IOException {
        return (ParamsMessage) Ib.u_2.b(defaultInstance, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance.toBuilder();
    }

    public static Builder newBuilder(ParamsMessage prototype) {
        // The builder starts from the default instance, and prototype is then merged into it.
        return (Builder) ((Builder) defaultInstance.toBuilder()).b(prototype);
    }

    @Override
    protected final Object a(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case IS_INITIALIZED:
                return defaultInstance;
            case VISIT:
                Ib.u_2.Visitor visitor = (Ib.u_2.Visitor) arg1;
                ParamsMessage other = (ParamsMessage) arg2;
                this.params = (Params) visitor.a(this.params, other.params);
                Ib.u_2.MergeFromVisitor mergeFromVisitor = Ib.u_2.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                Ib.i_2 input = (Ib.i_2) arg1;
                Ib.p_2 extensionRegistry = (Ib.p_2) arg2;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.rv();
                        if (tag != 0) {
                            // Tag 10: field 1 (params), length-delimited
                            if (tag == 10) {
                                Params.Builder builder = null;
                                if (this.params != null) {
                                    // If params was already read, keep the earlier value. The
                                    // occurrence parsed next is then merged over it instead of
                                    // replacing it.
                                    builder = (Params.Builder) this.params.toBuilder();
                                }
                                this.params = (Params) input.a(Params.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.b(this.params);
                                    this.params = (Params) builder.mb();
                                }
                            } else if (!input.mc(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (Ib.y_2 e) {
                        // Parse errors are wrapped in RuntimeException so they can leave this
                        // overridden method, which declares no checked exceptions.
                        throw new RuntimeException(e.n(this));
                    } catch (IOException e2) {
                        // Plain I/O failures are turned into Ib.y_2 first, so both kinds of
                        // failure reach the caller the same way.
                        throw new RuntimeException(new Ib.y_2(e2.getMessage()).n(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case GET_PARSER:
                // Double-checked locking creates the parser only once. parserCache is volatile,
                // which lets other threads see the fully built parser.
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
        // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both fall through to here and return the
        // default instance.
        return defaultInstance;
    }

    public static Ib.P_2<ParamsMessage> parser() {
        return defaultInstance.ke();
    }
}

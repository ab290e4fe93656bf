/*
 * Holds one UTF-8 text field, number 1, as a lite protocol buffer message. Every parseFrom
 * overload hands its input to the library together with the immutable DEFAULT_INSTANCE, and the
 * library then calls dynamicMethod, whose stream case decodes the tags into name_. New values are
 * made through Builder, which copies its wrapped instance before each private setter runs. writeTo
 * and getSerializedSize test the same condition, so an empty name and an absent one both encode as
 * zero bytes.
 */
package app.keys;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;

public final class NameMessage extends GeneratedMessageLite<NameMessage, NameMessage.Builder> implements NameMessageOrBuilder {
    /**
     * The constructor is private, so instances come only from the static block,
     * NEW_MUTABLE_INSTANCE and parsing. It sets name_ to "" rather than null, which lets writeTo
     * and getSerializedSize call isEmpty without a null check.
     */
    private NameMessage() {
        name_ = "";
    }

    public static final int NAME_FIELD_NUMBER = 1;

    /**
     * Never null: the constructor sets it, both setters reject null, and the stream path assigns
     * only what readStringRequireUtf8 returns.
     */
    private String name_;

    @Override
    public String getName() {
        return name_;
    }

    @Override
    public ByteString getNameBytes() {
        // Encodes the current string afresh on every call, so results should be compared with
        // equals rather than by identity; for the name "é" the result holds two bytes.
        return ByteString.copyFromUtf8(name_);
    }

    /**
     * Private: other code changes the name only through Builder.setName, which calls copyOnWrite
     * first so that an already built message is not altered.
     */
    private void setName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        name_ = value;
    }

    private void clearName() {
        // Reads the default instance's value, which is "" because the static block builds that
        // instance through the constructor.
        name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects byte strings that are not valid UTF-8 before converting them, so name_ always
        // holds text that encodes back to the same bytes.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An empty name writes nothing, and getSerializedSize counts nothing for it, so the two
        // stay in step.
        if (!name_.isEmpty()) {
            output.writeString(1, getName());
        }
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 marks the size as not yet computed. Once it is set, later calls return the
        // cached number without looking at name_ again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!name_.isEmpty()) {
            // For the name "ab" this adds 4: one byte for tag 10, one length byte and the two text
            // bytes.
            size += CodedOutputStream
                    .computeStringSize(1, getName());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parse overload delegates to the library with DEFAULT_INSTANCE as the prototype, and
     * malformed input surfaces as InvalidProtocolBufferException.
     */
    public static NameMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NameMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NameMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NameMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NameMessage parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NameMessage parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NameMessage parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NameMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The delimited forms first read a varint length and then exactly that many bytes, so several
     * messages can be written back to back on one stream.
     */
    public static NameMessage parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NameMessage parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the immutable default yields a Builder that wraps it; the first setter call
        // copies it, so the shared default is never changed.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(NameMessage prototype) {
        // Starts from the default and merges the prototype in, so a non-empty name in the
        // prototype is carried into the new builder.
        return (Builder)((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<NameMessage, Builder> implements
            NameMessageOrBuilder {
        // Construct using app.keys.NameMessage.newBuilder()
        private Builder() {
            // The builder begins by wrapping the default, and every getter reads through instance
            // until a setter replaces it with a copy.
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getName() {
            return instance.getName();
        }

        @Override
        public ByteString getNameBytes() {
            return instance.getNameBytes();
        }

        public Builder setName(
                String value) {
            // copyOnWrite must run before the private setter so that a message already returned by
            // build() keeps its old name.
            copyOnWrite();
            ((NameMessage) instance).setName(value);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((NameMessage) instance).clearName();
            return this;
        }

        public Builder setNameBytes(
                ByteString value) {
            copyOnWrite();
            ((NameMessage) instance).setNameBytes(value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // The library routes every generic operation through this one dispatcher, passing
        // operation-specific arguments in arg0 and arg1.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NameMessage();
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
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                NameMessage other = (NameMessage) arg1;
                // Merge step: the two booleans tell the visitor whether each side holds a
                // non-empty name, so an empty name in other leaves this one in place.
                name_ = visitor.visitString(!name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, and that ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the
                            // length-delimited form used for strings.
                            case 10:
                                name_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown tags are skipped; skipField returns false for an
                                // end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors are wrapped in RuntimeException because dynamicMethod declares no
                        // checked exceptions, and the partly filled message travels with the
                        // exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // After a stream merge, control falls into this case, so the merge returns
                // DEFAULT_INSTANCE while the parsed value stays in this.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<NameMessage> parser = PARSER;
                // The volatile field is read into a local, and the lock is taken only while no
                // parser exists yet, so concurrent first calls still end up sharing one parser.
                if (parser == null) {
                    synchronized (NameMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<NameMessage>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final NameMessage DEFAULT_INSTANCE;

    static {
        // The default is made immutable once it is built; parsing, builders and clearName all
        // start from it.
        NameMessage defaultInstance =
                new NameMessage();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static NameMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NameMessage> PARSER;

    public static Parser<NameMessage> parser() {
        // getParserForType reaches the GET_PARSER case above, so this returns the lazily created
        // shared parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

/*
 * Defines a protobuf-lite message type that carries one optional nested message, with static parse
 * entry points, a Builder, and the dynamicMethod dispatcher that the GeneratedMessageLite base
 * class calls back into. Every parse overload hands DEFAULT_INSTANCE to the base class, which
 * reads fields through the MERGE_FROM_STREAM case. writeTo and the memoized getSerializedSize
 * produce the wire form. All instances, builders and parses share the static DEFAULT_INSTANCE and
 * the lazily created PARSER.
 */
package app.keys;

import java.io.IOException;

import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Message holding one optional nested EnvelopeChild as field 2; all mutation goes through Builder,
 * which calls copyOnWrite() before each private setter.
 */
public final class Envelope extends
    GeneratedMessageLite<Envelope, Envelope.Builder> implements
    EnvelopeOrBuilder {
  private Envelope() {
  }
  public static final int CHILD_FIELD_NUMBER = 2;
  /**
   * Null means unset. hasChild, writeTo and getSerializedSize all test for this null, not for the
   * default instance, to decide presence.
   */
  private EnvelopeChild child_;
  @java.lang.Override
  public boolean hasChild() {
    return child_ != null;
  }
  @java.lang.Override
  public EnvelopeChild getChild() {
    // Never returns null: an unset child reads as EnvelopeChild's shared default instance, so only
    // hasChild can tell unset from empty.
    return child_ == null ? EnvelopeChild.getDefaultInstance() : child_;
  }
  private void setChild(EnvelopeChild value) {
    // Null is rejected here; clearChild is how the field is unset.
    if (value == null) {
      throw new NullPointerException();
    }
    child_ = value;
    
    }
  private void setChildBuilder(EnvelopeChild.Builder builderForValue) {
    child_ = builderForValue.build();
    
  }
  private void mergeChild(EnvelopeChild value) {
    // A set, non-default child is merged with value: fields set in value override those already
    // present, and the rest are kept. When child_ is null or the shared default, merging would
    // give value's fields anyway, so value replaces it directly.
    if (child_ != null &&
        child_ != EnvelopeChild.getDefaultInstance()) {
      child_ =
        EnvelopeChild.newBuilder(child_).mergeFrom(value).buildPartial();
    } else {
      child_ = value;
    }
    
  }
  private void clearChild() {  child_ = null;
    
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // An unset child writes nothing, but a set child is always written, even when empty. For
    // example, an empty child costs two bytes: tag 18 and length 0.
    if (child_ != null) {
      output.writeMessage(2, getChild());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSerializedSize caches the size; -1 means not yet computed. The cache is never reset here, so it relies
    // on the instance no longer changing once sized.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (child_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getChild());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload passes DEFAULT_INSTANCE to GeneratedMessageLite, which ends in the
   * MERGE_FROM_STREAM case of dynamicMethod. The overloads differ only in input type and in
   * whether an extension registry is given.
   */
  public static Envelope parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Envelope parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Envelope parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Envelope parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Envelope parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Envelope parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * parseFrom2 reads a single length-prefixed message with parseDelimitedFrom, so several messages
   * can be read in turn from one stream. The other InputStream overloads read to the end of the
   * stream.
   */
  public static Envelope parseFrom2(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Envelope parseFrom2(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Envelope parseFrom(CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Envelope parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Begins from an empty builder and merges prototype in, so the builder starts out holding
   * prototype's child.
   */
  public static Builder newBuilder(Envelope prototype) {
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Envelope, Builder> implements
      EnvelopeOrBuilder {
    /**
     * Private: builders are made only through newBuilder or the NEW_BUILDER case of dynamicMethod.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public boolean hasChild() {
      return instance.hasChild();
    }
    @java.lang.Override
    public EnvelopeChild getChild() {
      return instance.getChild();
    }
    public Builder setChild(EnvelopeChild value) {
      copyOnWrite();
      ((Envelope) instance).setChild(value);
      return this;
    }
    public Builder setChildBuilder(
        EnvelopeChild.Builder builderForValue) {
      copyOnWrite();
      ((Envelope) instance).setChildBuilder(builderForValue);
      return this;
    }
    public Builder mergeChild(EnvelopeChild value) {
      copyOnWrite();
      ((Envelope) instance).mergeChild(value);
      return this;
    }
    public Builder clearChild() {  copyOnWrite();
      ((Envelope) instance).clearChild();
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    // Any operation not matched by a case falls out of the switch and throws
    // UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Envelope();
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
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        Envelope other = (Envelope) arg1;
        child_ = visitor.visitMessage(
            child_, other.child_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
          
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = 
            (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = 
            (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          // The loop ends when readTag returns 0 at end of input, or when skipField returns false
          // on an end-group tag. Fields with other tags are skipped rather than rejected.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // field 2, length-delimited
              case 18: {
                // Tag 18 is field 2 shifted left three bits plus wire type 2, that is 2 * 8 + 2.
                EnvelopeChild.Builder subBuilder = null;
                // A child already present, from an earlier field-2 record in the same input or
                // from prior contents, is kept so that the newly read child merges into it instead
                // of replacing it.
                if (child_ != null) {
                  subBuilder = child_.toBuilder();
                }
                child_ = input.readMessage(
                        EnvelopeChild.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(child_);
                  child_ = subBuilder.buildPartial();
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Errors leave as a RuntimeException wrapping an InvalidProtocolBufferException that
          // carries this partly filled message. A plain IOException is first rewrapped with its
          // message text.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // MERGE_FROM_STREAM has no return of its own and falls through to this case, so a finished
      // parse returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking creates the parser once. PARSER is volatile, so a thread that
        // sees it non-null also sees it fully constructed.
        if (PARSER == null) {
          synchronized (Envelope.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<Envelope>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final Envelope DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Envelope();
    // makeImmutable() is called once on the default instance before it is shared.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Envelope getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Envelope> PARSER;

  public static Parser<Envelope> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/*
 * Defines a protobuf-lite message type with a single int32 count as field 1, laid out like
 * Envelope. It has static parse overloads that delegate to GeneratedMessageLite and a Builder
 * whose setters copy on write before changing the instance. A dynamicMethod dispatcher handles
 * instance creation, visiting, stream parsing and parser lookup. The shared DEFAULT_INSTANCE,
 * built in the static initializer, is the starting point for every builder and parse.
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

public final class Status extends
    GeneratedMessageLite<Status, Status.Builder> implements
    StatusOrBuilder {
  private Status() {
  }
  public static final int COUNT_FIELD_NUMBER = 1;
  /**
   * Zero doubles as unset: writeTo, getSerializedSize and the VISIT case all treat 0 as absent, so
   * a count of 0 is never written.
   */
  private int count_;
  @Override
  public int getCount() {
    return count_;
  }
  private void setCount(int value) {
    
    count_ = value;
  }
  private void clearCount() {
    
    count_ = 0;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // For example, count_ = 5 is written as two bytes, tag 8 then 5. A negative count is
    // sign-extended to a ten-byte varint, eleven bytes with its tag.
    if (count_ != 0) {
      output.writeInt32(1, count_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // The size is cached in memoizedSerializedSize, with -1 meaning not yet computed. Later calls
    // return the cached value without rechecking count_.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (count_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(1, count_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload passes DEFAULT_INSTANCE to GeneratedMessageLite, ending in the
   * MERGE_FROM_STREAM case below.
   */
  public static Status parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Status parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Status parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Status parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Status parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Status parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * parseFrom2 reads one length-prefixed message with parseDelimitedFrom, leaving the rest of the
   * stream for later reads.
   */
  public static Status parseFrom2(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Status parseFrom2(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Status parseFrom(CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Status parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Status prototype) {
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Status, Builder> implements
      StatusOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public int getCount() {
      return instance.getCount();
    }
    public Builder setCount(int value) {
      copyOnWrite();
      ((Status) instance).setCount(value);
      return this;
    }
    public Builder clearCount() {  copyOnWrite();
      ((Status) instance).clearCount();
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Status();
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
        Status other = (Status) arg1;
        // The presence flags given to visitInt are count_ != 0 and other.count_ != 0, so a zero on
        // either side counts as unset.
        count_ = visitor.visitInt(
            count_ != 0, count_,
            other.count_ != 0, other.count_);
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
          // The loop stops at tag 0, the end of input, or when skipField returns false; other
          // unknown tags are skipped.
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
              // field 1, varint
              case 8: {

                // Tag 8 is field 1 shifted left three bits with wire type 0, that is 1 * 8 + 0. A
                // repeated field-1 record overwrites the earlier value, so the last one read wins.
                count_ = input.readInt32();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Failures leave as a RuntimeException carrying this partly filled message; an
          // IOException is first rewrapped as InvalidProtocolBufferException.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // Reached both directly and by fall-through from a finished MERGE_FROM_STREAM.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Created once under the class lock; the volatile field makes the finished parser visible
        // to other threads.
        if (PARSER == null) {
          synchronized (Status.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<Status>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final Status DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Status();
    // Made immutable before it is published, since every builder and parse starts from this shared
    // instance.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Status getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Status> PARSER;

  public static Parser<Status> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

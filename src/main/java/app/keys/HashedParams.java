/*
 * Holds a block size, a block count, a hash type number and an optional nested VersionedParams,
 * and converts them to and from protobuf binary form through the protobuf lite runtime. Callers
 * read values through the getters, and changes go through Builder, which copies its wrapped
 * instance before calling the private setters. Parsing starts in the static parseFrom methods,
 * which hand DEFAULT_INSTANCE to the runtime; the runtime then fills a fresh mutable instance
 * through dynamicMethod's MERGE_FROM_STREAM case, tag by tag. writeTo and getSerializedSize apply
 * the same skip rules: zero integers and an unset params are left out, and the hash type is left
 * out when it equals UNKNOWN_HASH's number.
 */
package app.keys;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class HashedParams extends
    GeneratedMessageLite<
        HashedParams, HashedParams.Builder> implements
    HashedParamsOrBuilder {
  /**
   * Private, so in this class new instances come only from the static initializer and the
   * NEW_MUTABLE_INSTANCE case. Every field starts at 0 or null.
   */
  private HashedParams() {
  }
  /**
   * Field number 1 with varint wire type 0 gives tag 8 (1 << 3 | 0), the case MERGE_FROM_STREAM
   * matches for this field.
   */
  public static final int BLOCK_SIZE_FIELD_NUMBER = 1;
  /**
   * Held as a Java int but written with writeUInt32, so a negative value comes back as the same
   * bit pattern and takes five varint bytes.
   */
  private int blockSize_;
  @java.lang.Override
  public int getBlockSize() {
    return blockSize_;
  }
  /**
   * Reached only through Builder.setBlockSize, which calls copyOnWrite first.
   */
  private void setBlockSize(int value) {
    
    blockSize_ = value;
  }
  /**
   * Resetting to 0 also drops field 1 from the output, because writeTo skips zero.
   */
  private void clearBlockSize() {
    
    blockSize_ = 0;
  }

  /**
   * Field number 2, varint, so its tag is 16 (2 << 3 | 0).
   */
  public static final int BLOCK_COUNT_FIELD_NUMBER = 2;
  private int blockCount_;
  @java.lang.Override
  public int getBlockCount() {
    return blockCount_;
  }
  private void setBlockCount(int value) {
    
    blockCount_ = value;
  }
  private void clearBlockCount() {
    
    blockCount_ = 0;
  }

  /**
   * Field number 3. An enum is sent as a varint, so its tag is 24 (3 << 3 | 0).
   */
  public static final int HASH_TYPE_FIELD_NUMBER = 3;
  /**
   * Stores the raw enum number rather than a HashType, so numbers without a HashType constant
   * survive parsing and re-serialization.
   */
  private int hashTypeValue_;
  @java.lang.Override
  public int getHashTypeValue() {
    return hashTypeValue_;
  }
  // Unknown numbers map to UNRECOGNIZED.
  @java.lang.Override
  public HashType getHashType() {
    HashType result = HashType.forNumber(hashTypeValue_);
    return result == null ? HashType.UNRECOGNIZED : result;
  }
  /**
   * Accepts any int without checking it against HashType, unlike setHashType, which needs a
   * constant.
   */
  private void setHashTypeValue(int value) {
      hashTypeValue_ = value;
  }
  private void setHashType(HashType value) {
    // Null has no number to store, so it is rejected rather than treated as clearing. Use
    // clearHashTypeValue to reset the field.
    if (value == null) {
      throw new NullPointerException();
    }
    
    hashTypeValue_ = value.getNumber();
  }
  private void clearHashTypeValue() {
    
    hashTypeValue_ = 0;
  }

  /**
   * Field number 4, length-delimited (wire type 2), so its tag is 34 (4 << 3 | 2).
   */
  public static final int PARAMS_FIELD_NUMBER = 4;
  /**
   * Null means unset. hasParams tests for this, and getParams returns the VersionedParams default
   * instance in its place.
   */
  private VersionedParams params_;
  @java.lang.Override
  public boolean hasParams() {
    return params_ != null;
  }
  @java.lang.Override
  public VersionedParams getParams() {
    return params_ == null ? VersionedParams.getDefaultInstance() : params_;
  }
  private void setParams(VersionedParams value) {
    if (value == null) {
      throw new NullPointerException();
    }
    params_ = value;
    
    }
  private void setParams(
      VersionedParams.Builder builderForValue) {
    // There is no explicit null check here; a null builder fails on the build() call.
    params_ = builderForValue.build();
    
  }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeParams(VersionedParams value) {
    // Merges field by field only when a real value is already held. If params_ is unset or is the
    // shared default instance, value simply takes its place.
    if (params_ != null &&
        params_ != VersionedParams.getDefaultInstance()) {
      // buildPartial skips the initialization check that build would run.
      params_ =
        VersionedParams.newBuilder(params_).mergeFrom(value).buildPartial();
    } else {
      // In this branch a null value just leaves params_ unset.
      params_ = value;
    }
    
  }
  /**
   * After this, getParams returns the default instance and writeTo leaves out field 4.
   */
  private void clearParams() {  params_ = null;
    
  }

  /**
   * Writes fields in ascending number order with the same skip conditions as getSerializedSize, so
   * the two methods must change together.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    if (blockSize_ != 0) {
      output.writeUInt32(1, blockSize_);
    }
    if (blockCount_ != 0) {
      output.writeUInt32(2, blockCount_);
    }
    // The hash type is skipped when it equals UNKNOWN_HASH's number, which is a different test
    // from the zero check on the integer fields.
    if (hashTypeValue_ != HashType.UNKNOWN_HASH.getNumber()) {
      output.writeEnum(3, hashTypeValue_);
    }
    // The nested message is written with a length prefix ahead of its bytes.
    if (params_ != null) {
      output.writeMessage(4, getParams());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // A cached value of -1 means the size is not yet computed. After the first computation, the
    // stored size is returned.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (blockSize_ != 0) {
      // Counts the tag plus the varint. For example, blockSize 300 costs 1 tag byte plus 2 varint
      // bytes, for 3 in all.
      size += CodedOutputStream
        .computeUInt32Size(1, blockSize_);
    }
    if (blockCount_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(2, blockCount_);
    }
    if (hashTypeValue_ != HashType.UNKNOWN_HASH.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(3, hashTypeValue_);
    }
    if (params_ != null) {
      size += CodedOutputStream
        .computeMessageSize(4, getParams());
    }
    // Cached so that repeated calls, for example from writeTo of an enclosing message, skip the
    // recomputation.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parse overload passes DEFAULT_INSTANCE to the runtime, which builds the message through
   * dynamicMethod. Malformed input raises InvalidProtocolBufferException.
   */
  public static HashedParams parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static HashedParams parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HashedParams parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static HashedParams parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HashedParams parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static HashedParams parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Delimited parsing first reads a varint length and then parses exactly that many bytes, so
   * several messages can follow one another in one stream.
   */
  public static HashedParams parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static HashedParams parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static HashedParams parseFrom(CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static HashedParams parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the empty default. The overload below also merges prototype, so the fields set
   * there carry over into the builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(HashedParams prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  
  /**
   * Wraps a mutable HashedParams in instance. Each mutator calls copyOnWrite before forwarding, so
   * a message already returned by build is left unchanged.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        app.keys.HashedParams, Builder> implements
      HashedParamsOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public int getBlockSize() {
      return instance.getBlockSize();
    }
    public Builder setBlockSize(int value) {
      copyOnWrite();
      ((HashedParams) instance).setBlockSize(value);
      return this;
    }
    public Builder clearBlockSize() {
      copyOnWrite();
      ((HashedParams) instance).clearBlockSize();
      return this;
    }

    @java.lang.Override
    public int getBlockCount() {
      return instance.getBlockCount();
    }
    public Builder setBlockCount(int value) {
      copyOnWrite();
      ((HashedParams) instance).setBlockCount(value);
      return this;
    }
    public Builder clearBlockCount() {
      copyOnWrite();
      ((HashedParams) instance).clearBlockCount();
      return this;
    }

    @java.lang.Override
    public int getHashTypeValue() {
      return instance.getHashTypeValue();
    }
    public Builder setHashTypeValue(int value) {
      copyOnWrite();
      ((HashedParams) instance).setHashTypeValue(value);
      return this;
    }
    @java.lang.Override
    public HashType getHashType() {
      return instance.getHashType();
    }
    public Builder setHashType(HashType value) {
      copyOnWrite();
      ((HashedParams) instance).setHashType(value);
      return this;
    }
    public Builder clearHashTypeValue() {
      copyOnWrite();
      ((HashedParams) instance).clearHashTypeValue();
      return this;
    }

    @java.lang.Override
    public boolean hasParams() {
      return instance.hasParams();
    }
    @java.lang.Override
    public VersionedParams getParams() {
      return instance.getParams();
    }
    public Builder setParams(VersionedParams value) {
      copyOnWrite();
      ((HashedParams) instance).setParams(value);
      return this;
      }
    public Builder setParams(
        VersionedParams.Builder builderForValue) {
      copyOnWrite();
      ((HashedParams) instance).setParams(builderForValue);
      return this;
    }
    public Builder mergeParams(VersionedParams value) {
      copyOnWrite();
      ((HashedParams) instance).mergeParams(value);
      return this;
    }
    public Builder clearParams() {  copyOnWrite();
      ((HashedParams) instance).clearParams();
      return this;
    }

  }
  /**
   * The single entry point the lite runtime calls for creation, merging, parsing and parser
   * lookup. method selects the case, and arg0 and arg1 carry that case's inputs.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new HashedParams();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case VISIT: {
        // Each field goes through the visitor along with presence flags for both sides. With the
        // merge visitor, blockSize_ 5 stays 5 when other's is 0, and becomes 7 when other's is 7.
        Visitor visitor = (Visitor) arg0;
        HashedParams other = (HashedParams) arg1;
        blockSize_ = visitor.visitInt(
            blockSize_ != 0, blockSize_,
            other.blockSize_ != 0, other.blockSize_);
        blockCount_ = visitor.visitInt(
            blockCount_ != 0, blockCount_,
            other.blockCount_ != 0, other.blockCount_);
        hashTypeValue_ = visitor.visitInt(
            hashTypeValue_ != 0, hashTypeValue_,
            other.hashTypeValue_ != 0, other.hashTypeValue_);
        // For the nested message, the visitor combines both params values; a side that is null
        // does not replace one that is set.
        params_ = visitor.visitMessage(params_, other.params_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        // Loops until readTag returns 0 at end of input, or until skipField reports an end-group
        // tag.
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {

                blockSize_ = input.readUInt32();
                break;
              }
              case 16: {

                blockCount_ = input.readUInt32();
                break;
              }
              case 24: {
                // The number is not checked against HashType, so unknown values are kept as they
                // are.
                int rawValue = input.readEnum();

                hashTypeValue_ = rawValue;
                break;
              }
              // A repeated occurrence of field 4 is merged into the params already read rather
              // than replacing them, which is the protobuf rule for a singular message field.
              case 34: {
                VersionedParams.Builder subBuilder = null;
                if (params_ != null) {
                  subBuilder = params_.toBuilder();
                }
                params_ = input.readMessage(
                    VersionedParams.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(params_);
                  params_ = subBuilder.buildPartial();
                }

                break;
              }
              default: {
                // Fields with other tags are skipped and not kept. skipField returns false on an
                // end-group tag, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }  catch (InvalidProtocolBufferException e) {
            // The error is wrapped in a RuntimeException with the partly filled message attached,
            // so it can pass through dynamicMethod's signature.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // A plain IOException becomes an InvalidProtocolBufferException that carries only its
            // message text.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // once the stream is consumed, falls through to return the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER lets later calls skip the lock, and the
        // inner check stops two threads from each creating a parser.
        if (PARSER == null) {    synchronized (HashedParams.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<HashedParams>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }


  /**
   * The shared empty prototype: parsing, newBuilder and Builder all start from it.
   */
  private static final HashedParams DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new HashedParams();
    // Marks the shared default read-only before any use, so builders copy it rather than change
    // it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static HashedParams getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily in the GET_PARSER case.
   */
  private static volatile Parser<HashedParams> PARSER;

  /**
   * getParserForType asks dynamicMethod for GET_PARSER, so every call returns the same lazily
   * created PARSER.
   */
  public static Parser<HashedParams> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

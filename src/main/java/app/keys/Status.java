package app.keys;

import java.io.IOException;

import Ib.P_2;
import Ib.h_2;
import Ib.i_2;
import Ib.k_2;
import Ib.p_2;
import Ib.u_2;
import Ib.y_2;

/**
 * Message with one int field, count (field 1); zero counts as unset.
 */
public final class Status extends
    u_2<Status, Status.Builder> implements
    StatusOrBuilder {
  private Status() {
  }
  public static final int COUNT_FIELD_NUMBER = 1;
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
  public void a(k_2 output)
                      throws IOException {
    // Zero is not written, so count 0 and an absent count encode the same way, as zero bytes.
    if (count_ != 0) {
      output.B(1, count_);
    }
  }

  @java.lang.Override
  public int cb() {
    // Cached size; -1 means not yet computed.
    int size = oma;
    if (size != -1) return size;

    size = 0;
    if (count_ != 0) {
      size += k_2
        .v(1, count_);
    }
    oma = size;
    return size;
  }

  public static Status parseFrom(
      h_2 data)
      throws y_2 {
    return u_2.a(DEFAULT_INSTANCE, data);
  }
  public static Status parseFrom(
      h_2 data,
      p_2 extensionRegistry)
      throws y_2 {
    return u_2.a(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Status parseFrom(byte[] data)
      throws y_2 {
    return u_2.a(DEFAULT_INSTANCE, data);
  }
  public static Status parseFrom(
      byte[] data,
      p_2 extensionRegistry)
      throws y_2 {
    return u_2.a(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Status parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return u_2.a(DEFAULT_INSTANCE, input);
  }
  public static Status parseFrom(
      java.io.InputStream input,
      p_2 extensionRegistry)
      throws java.io.IOException {
    return u_2.a(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Status parseFrom2(java.io.InputStream input)
      throws java.io.IOException {
    return u_2
        .b(DEFAULT_INSTANCE, input);
  }
  public static Status parseFrom2(
      java.io.InputStream input,
      p_2 extensionRegistry)
      throws java.io.IOException {
    return u_2.b(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Status parseFrom(i_2 input)
      throws java.io.IOException {
    return u_2.a(DEFAULT_INSTANCE, input);
  }
  public static Status parseFrom(
      i_2 input,
      p_2 extensionRegistry)
      throws java.io.IOException {
    return u_2.a(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Status prototype) {
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).b(prototype);
  }

  public static final class Builder extends
      u_2.Builder<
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
      st();
      ((Status) instance).setCount(value);
      return this;
    }
    public Builder clearCount() {  st();
      ((Status) instance).clearCount();
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object a(
      u_2.MethodToInvoke method,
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
        u_2.Visitor visitor = 
            (u_2.Visitor) arg0;
        Status other = (Status) arg1;
        // Merging keeps this count unless other has a non-zero count; a zero in other never
        // overwrites.
        count_ = visitor.a(
            count_ != 0, count_,
            other.count_ != 0, other.count_);
        if (visitor == u_2.MergeFromVisitor
            .INSTANCE) {
          
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        i_2 input = 
            (i_2) arg0;
        p_2 extensionRegistry = 
            (p_2) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.rv();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.mc(tag)) {
                  done = true;
                }
                break;
              }
              // field 1, varint
              case 8: {

                // A later occurrence of field 1 overwrites an earlier one.
                count_ = input.sv();
                break;
              }
            }
          }
        } catch (y_2 e) {
          // Parse errors come out as RuntimeException wrapping this partly parsed message.
          throw new RuntimeException(e.n(this));
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new y_2(
                  e.getMessage()).n(this));
        } finally {
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Lazy, thread-safe creation of one shared parser.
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
    DEFAULT_INSTANCE.ka();
  }

  public static Status getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile P_2<Status> PARSER;

  public static P_2<Status> parser() {
    return DEFAULT_INSTANCE.ke();
  }
}

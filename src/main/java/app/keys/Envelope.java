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
 * Message holding one optional nested EnvelopeChild as field 2; all mutation goes through Builder,
 * which calls st() before each private setter.
 */
public final class Envelope extends
    u_2<Envelope, Envelope.Builder> implements
    EnvelopeOrBuilder {
  private Envelope() {
  }
  public static final int CHILD_FIELD_NUMBER = 2;
  private EnvelopeChild child_;
  @java.lang.Override
  public boolean hasChild() {
    return child_ != null;
  }
  @java.lang.Override
  public EnvelopeChild getChild() {
    // An unset child reads as the shared default instance, so callers never get null; use
    // hasChild() to tell unset from empty.
    return child_ == null ? EnvelopeChild.getDefaultInstance() : child_;
  }
  private void setChild(EnvelopeChild value) {
    // Null is rejected here; clearChild() is the only way back to the unset state.
    if (value == null) {
      throw new NullPointerException();
    }
    child_ = value;
    
    }
  private void setChildBuilder(EnvelopeChild.Builder builderForValue) {
    child_ = builderForValue.build();
    
  }
  private void mergeChild(EnvelopeChild value) {
    // Merging into an unset or default child just takes the incoming value; otherwise fields of
    // value are merged over a copy of the current child.
    if (child_ != null &&
        child_ != EnvelopeChild.getDefaultInstance()) {
      child_ =
        EnvelopeChild.newBuilder(child_).b(value).mb();
    } else {
      child_ = value;
    }
    
  }
  private void clearChild() {  child_ = null;
    
  }

  @java.lang.Override
  public void a(k_2 output)
                      throws IOException {
    // An unset child writes nothing, so a cleared Envelope serializes to zero bytes.
    if (child_ != null) {
      output.e(2, getChild());
    }
  }

  @java.lang.Override
  public int cb() {
    // oma caches the size; -1 means not yet computed. The cache is never reset here, so it relies
    // on the instance no longer changing once sized.
    int size = oma;
    if (size != -1) return size;

    size = 0;
    if (child_ != null) {
      size += k_2
        .c(2, getChild());
    }
    oma = size;
    return size;
  }

  public static Envelope parseFrom(
      h_2 data)
      throws y_2 {
    return u_2.a(DEFAULT_INSTANCE, data);
  }
  public static Envelope parseFrom(
      h_2 data,
      p_2 extensionRegistry)
      throws y_2 {
    return u_2.a(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Envelope parseFrom(byte[] data)
      throws y_2 {
    return u_2.a(DEFAULT_INSTANCE, data);
  }
  public static Envelope parseFrom(
      byte[] data,
      p_2 extensionRegistry)
      throws y_2 {
    return u_2.a(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Envelope parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return u_2.a(DEFAULT_INSTANCE, input);
  }
  public static Envelope parseFrom(
      java.io.InputStream input,
      p_2 extensionRegistry)
      throws java.io.IOException {
    return u_2.a(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Envelope parseFrom2(java.io.InputStream input)
      throws java.io.IOException {
    return u_2
        .b(DEFAULT_INSTANCE, input);
  }
  public static Envelope parseFrom2(
      java.io.InputStream input,
      p_2 extensionRegistry)
      throws java.io.IOException {
    return u_2.b(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Envelope parseFrom(i_2 input)
      throws java.io.IOException {
    return u_2.a(DEFAULT_INSTANCE, input);
  }
  public static Envelope parseFrom(
      i_2 input,
      p_2 extensionRegistry)
      throws java.io.IOException {
    return u_2.a(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Envelope prototype) {
    // Starts from the default and merges prototype in, so unset fields of prototype stay unset.
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).b(prototype);
  }

  public static final class Builder extends
      u_2.Builder<
        Envelope, Builder> implements
      EnvelopeOrBuilder {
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
      st();
      ((Envelope) instance).setChild(value);
      return this;
    }
    public Builder setChildBuilder(
        EnvelopeChild.Builder builderForValue) {
      st();
      ((Envelope) instance).setChildBuilder(builderForValue);
      return this;
    }
    public Builder mergeChild(EnvelopeChild value) {
      st();
      ((Envelope) instance).mergeChild(value);
      return this;
    }
    public Builder clearChild() {  st();
      ((Envelope) instance).clearChild();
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
        return new Envelope();
      }
      // Returns a non-null object, which the base class can take to mean no required fields need
      // checking.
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
        Envelope other = (Envelope) arg1;
        child_ = visitor.a(
            child_, other.child_);
        // Empty branch: merging has no extra per-field work in this message.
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
                // Unknown tags are skipped; mc returning false ends parsing, like the tag-0 end
                // marker.
                if (!input.mc(tag)) {
                  done = true;
                }
                break;
              }
              // field 2, length-delimited
              case 18: {
                EnvelopeChild.Builder subBuilder = null;
                // A repeated field 2 in the stream merges into the child already read instead of
                // replacing it.
                if (child_ != null) {
                  subBuilder = child_.toBuilder();
                }
                child_ = input.a(
                        EnvelopeChild.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.b(child_);
                  child_ = subBuilder.mb();
                }
                break;
              }
            }
          }
        } catch (y_2 e) {
          // Parse errors are wrapped unchecked and carry this partly parsed message.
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
        // Double-checked locking on a volatile field makes only one parser get created.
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
    // ka() is called once on the default instance before it is shared.
    DEFAULT_INSTANCE.ka();
  }

  public static Envelope getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile P_2<Envelope> PARSER;

  public static P_2<Envelope> parser() {
    return DEFAULT_INSTANCE.ke();
  }
}

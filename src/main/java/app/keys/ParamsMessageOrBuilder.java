package app.keys;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access to the Params field, shared by ParamsMessage and its Builder.
 */
public interface ParamsMessageOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasParams();
  Params getParams();
}

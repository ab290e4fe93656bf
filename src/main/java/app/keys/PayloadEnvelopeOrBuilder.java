package app.keys;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access to the PayloadEnvelope header and payload, shared by the message and its Builder.
 */
public interface PayloadEnvelopeOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasHeader();
  Header getHeader();
  boolean hasPayload();
  Payload getPayload();
}

package app.keys;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access to the Envelope2 header and payload, shared by the message and its Builder.
 */
public interface EnvelopeOrBuilder2 extends
    MessageLiteOrBuilder {

  boolean hasHeader();
  Header getHeader();
  boolean hasPayload();
  Payload getPayload();
}

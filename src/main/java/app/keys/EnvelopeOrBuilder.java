/*
 * Read-only view shared by Envelope and its Builder for the nested child.
 */
package app.keys;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EnvelopeOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasChild();
  EnvelopeChild getChild();
}

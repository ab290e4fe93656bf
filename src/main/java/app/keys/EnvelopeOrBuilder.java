package app.keys;

import Ib.J_2;

/**
 * Read access to the Envelope child, shared by message and builder.
 */
public interface EnvelopeOrBuilder extends
    J_2 {

  boolean hasChild();
  EnvelopeChild getChild();
}

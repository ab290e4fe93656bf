package app.keys;

import Ib.J_2;

/**
 * Read access to count, shared by message and builder.
 */
public interface StatusOrBuilder extends
    J_2 {

  int getCount();
}

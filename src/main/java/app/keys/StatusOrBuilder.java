/*
 * Read-only view shared by Status and its Builder for the count.
 */
package app.keys;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StatusOrBuilder extends
    MessageLiteOrBuilder {

  int getCount();
}

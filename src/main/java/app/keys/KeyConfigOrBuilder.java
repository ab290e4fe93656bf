/*
 * Read accessors shared by KeyConfig and its Builder.
 */
package app.keys;

import com.google.protobuf.MessageLiteOrBuilder;

public interface KeyConfigOrBuilder extends
        
        MessageLiteOrBuilder {

    boolean hasParams();

    Status getParams();

    int getKeySize();
  }

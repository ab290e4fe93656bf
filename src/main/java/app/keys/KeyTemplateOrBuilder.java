/*
 * Read accessors for a type name, two ByteString values, an int version and a KeyKind.
 */
package app.keys;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface KeyTemplateOrBuilder extends
        
        MessageLiteOrBuilder {

    java.lang.String getTypeName();

    ByteString
    getKeyBytes();

    ByteString getValue();

    int getVersion();

    KeyKind getKind();
  }

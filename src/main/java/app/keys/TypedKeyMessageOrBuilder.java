/*
 * Read-only accessors for title, size, name and description. Only title has a presence check, and
 * the text fields are offered as String or ByteString.
 */
package app.keys;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface TypedKeyMessageOrBuilder extends
    MessageLiteOrBuilder {

  ByteString getTitleBytes();

  boolean hasTitle();
    String getTitle();

  int getSize();

  String getName();
  ByteString getNameBytes();

  ByteString getDescriptionBytes();

    String getDescription();
}

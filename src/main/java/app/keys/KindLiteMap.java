/*
 * Finds Kind constants by wire number by calling Kind.forNumber, for the protobuf lite enum
 * lookup.
 */
package app.keys;

import com.google.protobuf.Internal;

class KindLiteMap implements Internal.EnumLiteMap<Kind> {
  @Override
  public Kind findValueByNumber(int number) {
    return Kind.forNumber(number);
  }
}

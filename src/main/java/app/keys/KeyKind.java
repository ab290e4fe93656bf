/*
 * Enumerates the kinds a KeyTemplate may carry, each tied to a wire number. Only 0 has a constant
 * of its own, and getNumber throws IllegalArgumentException for UNRECOGNIZED, which has no valid
 * number.
 */
package app.keys;

import com.google.protobuf.Internal;

/**
 * Enum whose wire numbers KeyKindLiteMap maps; the kind of a KeyTemplate.
 */
public enum KeyKind
    implements Internal.EnumLite {
  UNKNOWN_KEY_KIND(0),
  UNRECOGNIZED(-1),
  ;

  public static final int UNKNOWN_KEY_KIND_VALUE = 0;

  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * Returns null for every number but 0, for example forNumber(3), and never returns UNRECOGNIZED.
   * KeyTemplate.getKind turns that null into UNRECOGNIZED.
   */
  public static KeyKind forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_KEY_KIND;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<KeyKind>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      KeyKind> internalValueMap = new KeyKindLiteMap();

  private final int value;

  private KeyKind(int value) {
    this.value = value;
  }
}

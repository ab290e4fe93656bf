/*
 * Enumerates key data kinds by wire number. Only 0 maps to a constant, and getNumber throws for
 * UNRECOGNIZED, which has no valid number.
 */
package app.keys;

import com.google.protobuf.Internal;

/**
 * Enum whose wire numbers KindLiteMap maps.
 */
public enum Kind
    implements Internal.EnumLite {
  UNKNOWN_KIND(0),
  UNRECOGNIZED(-1),
  ;

  public static final int UNKNOWN_KIND_VALUE = 0;

  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * Yields null for any number but 0 and never returns UNRECOGNIZED, so a caller must handle null
   * itself.
   */
  public static Kind forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_KIND;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Kind>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Kind> internalValueMap = new KindLiteMap();

  private final int value;

  private Kind(int value) {
    this.value = value;
  }
}

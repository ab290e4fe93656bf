/*
 * Enumerates key statuses by wire number, looked up through KeyStatusLiteMap, which delegates to
 * forNumber. Only 0 maps to a constant, and getNumber throws for UNRECOGNIZED, which has no valid
 * number.
 */
package app.keys;

import com.google.protobuf.Internal;

/**
 * Enum whose wire numbers KeyStatusLiteMap maps.
 */
public enum KeyStatus
    implements Internal.EnumLite {
  UNKNOWN_STATUS(0),
  UNRECOGNIZED(-1),
  ;

  public static final int UNKNOWN_STATUS_VALUE = 0;

  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * Any number but 0 yields null, for example forNumber(2), and UNRECOGNIZED is never returned, so
   * callers must check for null themselves.
   */
  public static KeyStatus forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_STATUS;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<KeyStatus>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      KeyStatus> internalValueMap = new KeyStatusLiteMap();

  private final int value;

  private KeyStatus(int value) {
    this.value = value;
  }
}

/*
 * Maps hash-type wire numbers to constants: forNumber, and the value map built on it, turn 0 into
 * UNKNOWN_HASH and every other number into null. UNRECOGNIZED holds -1 only as a marker for values
 * without a constant, and getNumber refuses it.
 */
package app.keys;

import com.google.protobuf.Internal;

/**
 * Hash type of HashInfo and HashedParams; UNKNOWN_HASH is the zero default.
 */
public enum HashType
    implements Internal.EnumLite {
  UNKNOWN_HASH(0),
  UNRECOGNIZED(-1),
  ;

  public static final int UNKNOWN_HASH_VALUE = 0;

  @java.lang.Override
  public final int getNumber() {
    // Throws rather than return -1, so the marker is never handed out as a real number.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  public static HashType forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_HASH;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<HashType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      HashType> internalValueMap = 
      new Internal.EnumLiteMap<HashType>() {
        @java.lang.Override
        public HashType findValueByNumber(int number) {
          return HashType.forNumber(number);
        }
      };

  private final int value;

  private HashType(int value) {
    this.value = value;
  }
}

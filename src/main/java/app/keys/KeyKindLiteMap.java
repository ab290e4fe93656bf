package app.keys;

import com.google.protobuf.Internal;

// Looks up KeyKind values by their number.
class KeyKindLiteMap
  implements Internal.EnumLiteMap<KeyKind> {

    /**
     * Lookup goes straight to KeyKind.forNumber, with no mapping of its own.
     */
    @Override
    public KeyKind findValueByNumber(int value) {
      return KeyKind.forNumber(value);
    }
  }

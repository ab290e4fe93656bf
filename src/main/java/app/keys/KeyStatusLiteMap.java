/*
 * Lets the protobuf lite runtime turn a wire enum number into a KeyStatus by calling
 * KeyStatus.forNumber.
 */
package app.keys;

class KeyStatusLiteMap implements com.google.protobuf.Internal.EnumLiteMap<KeyStatus> {
    @Override
    public KeyStatus findValueByNumber(int number) {
        return KeyStatus.forNumber(number);
    }
}

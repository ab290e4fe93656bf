package app.keys;

/**
 * Maps a wire number to a KeyStatus through KeyStatus.forNumber.
 */
class EnumValueMap implements Ib.w_2.EnumLiteMap<KeyStatus> {
    @Override
    public KeyStatus D(int number) {
        return KeyStatus.forNumber(number);
    }
}

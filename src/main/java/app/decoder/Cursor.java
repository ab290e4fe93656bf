package app.decoder;

/**
 * Where SegmentDecoder stands in the bit buffer and which encodation mode it reads in. Decoding
 * starts in numeric mode.
 */
final class Cursor {

    private static final int NUMERIC = 0;
    private static final int ALPHANUMERIC = 1;
    private static final int ISO_IEC_646 = 2;

    private int position;
    private int mode = NUMERIC;

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    void advance(int bits) {
        position += bits;
    }

    boolean isAlphanumericMode() {
        return mode == ALPHANUMERIC;
    }

    boolean isByteMode() {
        return mode == ISO_IEC_646;
    }

    void setNumericMode() {
        mode = NUMERIC;
    }

    void setAlphanumericMode() {
        mode = ALPHANUMERIC;
    }

    void setByteMode() {
        mode = ISO_IEC_646;
    }
}

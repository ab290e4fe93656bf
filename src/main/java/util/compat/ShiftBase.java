package util.compat;

/**
 * Shifts of byte and short values: the value is widened to int, shifted and cut back.
 */
public class ShiftBase {

    static byte shl(byte value, int bitCount) {
        return (byte) (value << bitCount);
    }

    static short shl(short value, int bitCount) {
        return (short) (value << bitCount);
    }

    static byte shr(byte value, int bitCount) {
        return (byte) (value >> bitCount);
    }

    static short shr(short value, int bitCount) {
        return (short) (value >> bitCount);
    }
}

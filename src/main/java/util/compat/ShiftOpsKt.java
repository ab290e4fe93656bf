/*
 * Non-instantiable set of left and right shift functions for byte and short values, each
 * delegating to the matching ShiftBase method.
 */
package util.compat;

public final class ShiftOpsKt extends ShiftBase {

    private ShiftOpsKt() {
    }

    /**
     * Each overload forwards value and bitCount unchanged, so the result, including sign handling
     * on shr, is whatever ShiftBase returns.
     */
    @SinceKotlin(version = "1.3")
    @InlineOnly
    public static byte shl(byte value, int bitCount) {
        return ShiftBase.shl(value, bitCount);
    }

    @SinceKotlin(version = "1.3")
    @InlineOnly
    public static short shl(short value, int bitCount) {
        return ShiftBase.shl(value, bitCount);
    }

    @SinceKotlin(version = "1.3")
    @InlineOnly
    public static byte shr(byte value, int bitCount) {
        return ShiftBase.shr(value, bitCount);
    }

    @SinceKotlin(version = "1.3")
    @InlineOnly
    public static short shr(short value, int bitCount) {
        return ShiftBase.shr(value, bitCount);
    }
}

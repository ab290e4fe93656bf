package util.compat;

public final class ShiftOpsKt extends ShiftBase {

    private ShiftOpsKt() {
    }

    @SinceKotlin(version = "1.3")
    @InlineOnly
    public static byte shl(byte $this$shl, int bitCount) {
        return ShiftBase.shl($this$shl, bitCount);
    }

    @SinceKotlin(version = "1.3")
    @InlineOnly
    public static short shl(short $this$shl, int bitCount) {
        return ShiftBase.shl($this$shl, bitCount);
    }

    @SinceKotlin(version = "1.3")
    @InlineOnly
    public static byte shr(byte $this$shr, int bitCount) {
        return ShiftBase.shr($this$shr, bitCount);
    }

    @SinceKotlin(version = "1.3")
    @InlineOnly
    public static short shr(short $this$shr, int bitCount) {
        return ShiftBase.shr($this$shr, bitCount);
    }
}

package app.decoder;

import com.google.zxing.FormatException;

/**
 * Two digits read in numeric mode and the bit position after them. A digit value of 10 stands for
 * FNC1.
 */
final class BlockInfo {

    static final int FNC1 = 10;

    private final int nextPosition;
    private final int firstValue;
    private final int secondValue;

    BlockInfo(int nextPosition, int firstValue, int secondValue) throws FormatException {
        if (firstValue < 0 || firstValue > FNC1 || secondValue < 0 || secondValue > FNC1) {
            throw FormatException.getFormatInstance();
        }
        this.nextPosition = nextPosition;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    int getNextPosition() {
        return nextPosition;
    }

    int getFirstValue() {
        return firstValue;
    }

    int getSecondValue() {
        return secondValue;
    }

    boolean isFirstTerminal() {
        return firstValue == FNC1;
    }

    boolean isSecondTerminal() {
        return secondValue == FNC1;
    }
}

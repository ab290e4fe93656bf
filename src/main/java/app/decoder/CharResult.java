package app.decoder;

/**
 * One character read in alphanumeric or ISO/IEC 646 mode and the bit position after it. FNC1 is
 * read as '$' and ends the segment.
 */
final class CharResult {

    static final char FNC1 = '$';

    private final int next;
    private final char value;

    CharResult(int next, char value) {
        this.next = next;
        this.value = value;
    }

    int getNext() {
        return next;
    }

    char getValue() {
        return value;
    }

    boolean isEnd() {
        return value == FNC1;
    }
}

package app.decoder;

/**
 * The text of one decoded segment and the bit position where it stopped. A digit read after an
 * FNC1 in numeric mode is carried as the extra, to start the next segment.
 */
final class DecodeResult {

    private final int position;
    private final String text;
    private final int extra;
    private final boolean hasExtra;

    DecodeResult(int position, String text) {
        this.position = position;
        this.text = text;
        this.extra = 0;
        this.hasExtra = false;
    }

    DecodeResult(int position, String text, int extra) {
        this.position = position;
        this.text = text;
        this.extra = extra;
        this.hasExtra = true;
    }

    int getPosition() {
        return position;
    }

    String getText() {
        return text;
    }

    boolean hasExtra() {
        return hasExtra;
    }

    int getExtra() {
        return extra;
    }
}

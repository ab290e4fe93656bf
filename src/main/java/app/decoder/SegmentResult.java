package app.decoder;

/**
 * What one mode's reader gives back: whether the segment finished, and its result if it did.
 */
final class SegmentResult {

    private final DecodeResult result;
    private final boolean finished;

    SegmentResult(boolean finished) {
        this(null, finished);
    }

    SegmentResult(DecodeResult result, boolean finished) {
        this.result = result;
        this.finished = finished;
    }

    DecodeResult getResult() {
        return result;
    }

    boolean isFinished() {
        return finished;
    }
}

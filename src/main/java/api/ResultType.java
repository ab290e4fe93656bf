package api;

/**
 * What a request delivers: the decoded bitmap, or the image's bytes undecoded.
 */
public enum ResultType {
    BITMAP,
    BYTES
}

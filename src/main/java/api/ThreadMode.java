package api;

/**
 * Where a callback runs: on the main thread, or on the worker that loaded the image.
 */
public enum ThreadMode {
    MAIN,
    BACKGROUND
}

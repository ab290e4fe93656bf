package api;

import display.DisplayParams;

/**
 * Turns image bytes into a bitmap for the given display, and reports it to the callback: a
 * {@link Result} holding the bitmap, or an error.
 */
public interface Decoder {

    void decode(byte[] data, DisplayParams params, Callback callback);
}

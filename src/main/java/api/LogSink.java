package api;

import common.Logger;

/**
 * Receives the loader's log lines; a line without a tag goes under the loader's tag.
 */
public interface LogSink extends Logger.LogSink {

    default void error(String message) {
        error("ImageLoader", message);
    }

    default void debug(String message) {
        debug("ImageLoader", message);
    }
}

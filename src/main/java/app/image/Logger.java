/*
 * Static front to a single log sink, set by ImageLoader.initialize from the config; every method
 * does nothing while no sink is set.
 */
package app.image;

import api.LogSink;

public class Logger {

    private static LogSink logSink;

    /**
     * Replaces the sink for all later calls; passing null silences logging.
     */
    public static void setLogSink(LogSink logSink) {
        Logger.logSink = logSink;
    }

    public static void logError(String message) {
        if (logSink != null) {
            logSink.error(message);
        }
    }

    public static void logDebug(String message) {
        if (logSink != null) {
            logSink.debug(message);
        }
    }

    public static void logError(String tag, String message) {
        if (logSink != null) {
            logSink.error(tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (logSink != null) {
            logSink.debug(tag, message);
        }
    }
}

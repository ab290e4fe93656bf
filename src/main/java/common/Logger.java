/*
 * Process-wide logging facade: a lazily created singleton holds a minimum level and a sink, and
 * the static debug and error calls forward to the sink only when the level allows. The level
 * starts at OFF, so nothing is written until setLevel lowers it.
 */
package common;

public class Logger {
    public interface LogSink {
        void error(String tag, String message);

        void debug(String tag, String message);
    }

    public enum LogLevel {
        DEBUG,
        INFO,
        ERROR,
        OFF
    }

    private LogLevel level;
    private LogSink sink;

    private Logger() {
        level = LogLevel.OFF;
        sink = new LogcatLogger();
    }

    public static void setLevel(LogLevel level) {
        synchronized (Logger.class) {
            InstanceHolder.instance.level = level;
        }
    }

    public static void debug(String tag, String message) {
        // Enum order makes this true only at level DEBUG; at INFO, ERROR or OFF debug messages are
        // dropped.
        if (InstanceHolder.instance.level.compareTo(LogLevel.DEBUG) <= 0) {
            InstanceHolder.instance.sink.debug(tag, message);
        }
    }

    public static void error(String tag, String message) {
        // Passes at DEBUG, INFO and ERROR; only OFF suppresses errors.
        if (InstanceHolder.instance.level.compareTo(LogLevel.ERROR) <= 0) {
            InstanceHolder.instance.sink.error(tag, message);
        }
    }

    /**
     * The holder class defers creating the singleton until its first use.
     */
    private static class InstanceHolder {
        private static final Logger instance = new Logger();
    }
}

package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * The app's log under the name most of its files use, written to the "Quasalia" log tag. Messages
 * with arguments are formatted with String.format.
 */
public final class Logger {
    private static final String TAG = "Quasalia";

    /** The log as an instance, for the callers that log through Logger.tree (Timber's style). */
    public static final Logger tree = new Logger();

    private Logger() {
    }

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(Throwable e, String message) {
        Log.d(TAG, message, e);
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void logFormat(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void logFormatted(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void d(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(Throwable e, String message) {
        Log.d(TAG, message, e);
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void verbose(String format, Object... args) {
        Log.v(TAG, format(format, args));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void warn(Throwable e, String message) {
        Log.w(TAG, message, e);
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void error(Throwable e, String message) {
        Log.e(TAG, message, e);
    }

    public static void logError(Throwable e, String message) {
        Log.e(TAG, message, e);
    }

    public static void exception(Throwable e, String message) {
        Log.e(TAG, message, e);
    }

    public static void logException(Throwable e, String message) {
        Log.e(TAG, message, e);
    }

    public static void logThrowable(Throwable e, String message) {
        Log.e(TAG, message, e);
    }

    public static void report(Throwable e, String message) {
        Log.e(TAG, message, e);
    }

    public static void showError(String message) {
        Log.e(TAG, message);
    }

    /** The log as an instance, for the callers that log through Logger.INSTANCE. */
    public static final Logger INSTANCE = tree;

    /** Writes the message at the given android.util.Log priority (6 is ERROR). */
    public static void log(Logger logger, String message, int priority) {
        Log.println(priority, TAG, String.valueOf(message));
    }

    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }
}

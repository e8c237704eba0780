package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * The app's debug log, written to the "Quasalia" log tag. Messages with arguments are formatted
 * with String.format.
 */
public final class DebugLog {
    private static final String TAG = "Quasalia";

    private DebugLog() {
    }

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    /** A message under its own tag. */
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(Throwable e, String message) {
        Log.e(TAG, message == null ? String.valueOf(e) : message, e);
    }

    public static void logError(Throwable e, String message) {
        error(e, message);
    }

    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }
}

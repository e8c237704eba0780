package unnamed;

import android.util.Log;

/**
 * The app's error log: messages and caught exceptions that the app goes on past, written to the
 * "Quasalia" log tag. A null message logs the exception's own message.
 */
public final class ErrorLogger {
    private static final String TAG = "Quasalia";

    private ErrorLogger() {
    }

    public static void log(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void log(Throwable e, String message) {
        Log.e(TAG, message != null ? message : String.valueOf(e != null ? e.getMessage() : null), e);
    }

    public static void logError(Throwable e, String message) {
        log(e, message);
    }

    public static void logException(Throwable e, String message) {
        log(e, message);
    }

    public static void report(Throwable e, String message) {
        log(e, message);
    }

    public static void reportException(Throwable e, String message) {
        log(e, message);
    }

    public static void logSilently(Throwable e, String message) {
        Log.w(TAG, message != null ? message : String.valueOf(e != null ? e.getMessage() : null), e);
    }
}

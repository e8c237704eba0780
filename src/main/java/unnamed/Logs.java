package unnamed;

/**
 * The app's debug log under another name: messages go to Logger (log tag "Quasalia"), reported
 * errors to ErrorReporter.
 */
public final class Logs {

    private Logs() {
    }

    public static void log(String format, Object... args) {
        Logger.log(format, args);
    }

    public static void warn(String format, Object... args) {
        Logger.warn(format, args);
    }

    /** A warning under its own log tag. */
    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void report(Object error, Object detail) {
        ErrorReporter.report(error, detail);
    }
}

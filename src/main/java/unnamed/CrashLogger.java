package unnamed;

/** Reports a caught exception (logcat and Crashlytics) through ErrorReporter. */
public final class CrashLogger {

    private CrashLogger() {
    }

    public static void log(Throwable error, String message) {
        ErrorReporter.report(error, message);
    }
}

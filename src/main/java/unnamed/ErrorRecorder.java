package unnamed;

/**
 * Records errors that the screens catch and go on from: hands them on to {@link ErrorLogger}.
 */
public final class ErrorRecorder {
    private ErrorRecorder() {
    }

    public static void record(Throwable e, String message) {
        ErrorLogger.report(e, message);
    }

    public static void report(Throwable e, String message) {
        ErrorLogger.report(e, message);
    }

    public static void log(String message) {
        ErrorLogger.log(message);
    }
}

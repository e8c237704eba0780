package unnamed;

/** DebugLog under the name some callers use. */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static void log(String message) {
        DebugLog.log(message);
    }
}

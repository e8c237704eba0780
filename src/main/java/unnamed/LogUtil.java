package unnamed;

/**
 * The debug log under the name the media classes call it by: hands on to DebugLog.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void warn(String message) {
        DebugLog.warn(message);
    }

    public static void error(String message) {
        DebugLog.error(message);
    }
}

package unnamed;

/**
 * The debug log under the name VideoFrame calls it by: hands on to DebugLog.
 */
public final class Trace {
    private Trace() {
    }

    public static void log(String message) {
        DebugLog.log(message);
    }
}

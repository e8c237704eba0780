package unnamed;

/**
 * The app's log under another name that some files use: hands every call on to {@link Logger}.
 * {@code get()} and {@code TREE} give the same log as an object, for callers that log through an
 * instance.
 */
public final class AppLogger {
    public static final Tree TREE = new Tree();

    private AppLogger() {
    }

    public static Tree get() {
        return TREE;
    }

    public static void log(Object message) {
        Logger.log(message);
    }

    public static void log(String format, Object... args) {
        Logger.log(format, args);
    }

    public static void log(Throwable e, String message) {
        Logger.error(e, message);
    }

    public static void debug(String format, Object... args) {
        Logger.debug(format, args);
    }

    public static void error(String format, Object... args) {
        Logger.error(format, args);
    }

    public static void warning(Throwable e, String message) {
        Logger.warn(e, message);
    }

    public static void logError(Throwable e, String message) {
        Logger.logError(e, message);
    }

    public static void logError(String message) {
        Logger.showError(message);
    }

    public static void logException(Throwable e, String format, Object... args) {
        Logger.logException(e, format == null || args.length == 0 ? format : String.format(format, args));
    }

    public static void logMessage(String message) {
        Logger.log(message);
    }

    public static void reportError(String message, Throwable e) {
        Logger.report(e, message);
    }

    /** The same log through an instance. */
    public static final class Tree {
        public void log(String format, Object... args) {
            Logger.log(format, args);
        }
    }
}

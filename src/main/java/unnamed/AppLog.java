package unnamed;

/**
 * The app's log under the name some files use; every member hands on to {@link Logger}.
 * {@link #tree()} gives the same log as an object (PlayerServiceConnection calls {@code log} on it).
 */
public final class AppLog {
    private static final Tree TREE = new Tree();

    private AppLog() {
    }

    public static void log(Object message) {
        Logger.log(message);
    }

    public static void d(Throwable e, String message) {
        Logger.d(e, message);
    }

    public static void debug(String format, Object... args) {
        Logger.debug(format, args);
    }

    public static void warn(Throwable e, String message) {
        Logger.warn(e, message);
    }

    public static void error(String format, Object... args) {
        Logger.error(format, args);
    }

    public static void error(Throwable e, String message) {
        Logger.error(e, message);
    }

    public static void logError(Throwable e, String message) {
        Logger.logError(e, message);
    }

    public static void logException(Throwable e, String message) {
        Logger.logException(e, message);
    }

    public static void logThrowable(Throwable e, String message) {
        Logger.logException(e, message);
    }

    public static void report(String message) {
        Logger.showError(message);
    }

    public static void report(Throwable e, String message) {
        Logger.report(e, message);
    }

    public static Tree tree() {
        return TREE;
    }

    /** The log as an object. */
    public static final class Tree {
        private Tree() {
        }

        public void log(String message) {
            Logger.log(message);
        }
    }
}

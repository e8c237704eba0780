/*
 * WarningLogger.loggedMessages is a shared static store of every message already logged. Each
 * warnOnce overload checks the text against it, writes a warning under the LOTTIE tag and then
 * records the text. Deduplication uses the message text alone, so a message logged by either
 * overload is skipped later whatever throwable comes with it.
 */
package unnamed;

import android.util.Log;

/**
 * Logs Lottie warnings, each message at most once.
 */
public abstract class LottieLogger {
    public static final WarningLogger INSTANCE = new WarningLogger();

    public static void init() {
        // Only touches INSTANCE, which makes sure the class and its logger are initialized.
        INSTANCE.getClass();
    }

    public static void warnOnce(String text) {
        INSTANCE.getClass();
        if (WarningLogger.loggedMessages.contains(text)) {
            return;
        }
        Log.w("LOTTIE", text, null);
        WarningLogger.loggedMessages.add(text);
    }

    /**
     * Logs the message and error once
     */
    public static void warnOnce(String message, Throwable th) {
        INSTANCE.getClass();
        if (WarningLogger.loggedMessages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, th);
        WarningLogger.loggedMessages.add(message);
    }

}

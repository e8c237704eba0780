package unnamed;

import com.cookpad.puree.Puree;

/**
 * Sends one of the app's log objects (tv.quasalia.service.log.*) to the log collector, Puree.
 */
public final class LogSender {
    private LogSender() {
    }

    public static void send(Object log) {
        Puree.send(log);
    }

    /** The same as send: the login-bonus collector calls it by this name. */
    public static void log(Object log) {
        send(log);
    }
}

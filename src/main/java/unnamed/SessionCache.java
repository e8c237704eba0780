package unnamed;

import android.content.Context;

/**
 * The app's one session value that a request stores on success (CallbackAdapter kind 0: the
 * value is stored before the wrapped callback runs, so that callback sees it).
 */
public final class SessionCache {
    private static SessionCache instance;

    public String storedValue;

    private SessionCache() {
    }

    /** The app's cache (one for the process, whichever context asks). */
    public static synchronized SessionCache get(Context context) {
        if (instance == null) {
            instance = new SessionCache();
        }
        return instance;
    }
}

package unnamed;

import tv.quasalia.App;

/**
 * Static access to the application instance (one of the names under which the code reaches
 * App.instance).
 */
public final class AppHolder {
    private AppHolder() {
    }

    public static App getApp() {
        return App.instance;
    }

    /** AccountActivity's name for the same. */
    public static App getInstance() {
        return App.instance;
    }

    /** LivegameFragment2's name for the same. */
    public static App instance() {
        return App.instance;
    }
}

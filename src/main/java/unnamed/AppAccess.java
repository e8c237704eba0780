package unnamed;

import tv.quasalia.App;

/**
 * Static access to the application instance (one of the names under which the code reaches
 * App.instance).
 */
public final class AppAccess {
    private AppAccess() {
    }

    public static App getApp() {
        return App.instance;
    }
}

package unnamed;

import tv.quasalia.App;

/**
 * Static access to the application instance (one of the names under which the code reaches
 * App.instance).
 */
public final class AppContainer {
    private AppContainer() {
    }

    public static App getApp() {
        return App.instance;
    }

    public static App getInstance() {
        return App.instance;
    }
}

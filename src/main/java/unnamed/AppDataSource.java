package unnamed;

import tv.quasalia.App;

/** The app-wide source an id's view model reads from (the application, for its API and preferences). */
public final class AppDataSource {
    public final App app;

    public AppDataSource(App app) {
        this.app = app;
    }
}

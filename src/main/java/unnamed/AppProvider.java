package unnamed;

import androidx.room.Room;
import tv.quasalia.App;
import tv.quasalia.database.QuasaliaDatabase;

public final class AppProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final App app;

    public AppProvider(App app, int kind) {
        this.kind = kind;
        this.app = app;
    }

    public static App getApp() {
        return App.instance;
    }

    /**
     * Kind 0 gives a state flow of data-store toggles starting at ToggleState(false, false). Kind
     * 1 gives the database named quasalia-database, and other kinds give a VLiveModeRepository. Every
     * call builds a new object.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        App app = this.app;
        switch (kind) {
            case 0:
                App app2 = App.instance;
                return FetchHandler.stateIn(BetaSwitchPreferences.getDataStoreFlow(app), app.appScope, kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), new ToggleState(false, false));
            case 1:
                App app3 = App.instance;
                return (QuasaliaDatabase) Room.databaseBuilder(app, QuasaliaDatabase.class, "quasalia-database").build();
            default:
                App app4 = App.instance;
                return new VLiveModeRepository(new ApiClient2(app.getApplicationContext()));
        }
    }
}

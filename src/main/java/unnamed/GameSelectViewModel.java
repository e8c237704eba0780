/*
 * View model for a game selection screen. It wires a callback that points back to itself into the
 * controller, and keeps action and message event streams, a title holder and a loading flag. At
 * construction it seeds the controller with game titles parsed from the saved selection history
 * preference.
 */
package unnamed;

import android.app.Application;

import tv.quasalia.controller.GameSelectController;
import tv.quasalia.util.ActionLiveData;

public final class GameSelectViewModel extends ApplicationViewModel {
    public final SavedGameTitles parser;
    public final GameSelectController gameSelectController;
    public final ActionLiveData actions;
    public final ActionLiveData messages;
    public final ObservableHolder gameTitles;
    public final TypedHandler holder;
    public final androidx.lifecycle.MutableLiveData<Boolean> isLoading = new androidx.lifecycle.MutableLiveData<>();

    public GameSelectViewModel(Application application) {
        super(application);
        GameSelectCallback callback = new GameSelectCallback(this);
        this.parser = new SavedGameTitles();
        this.gameSelectController = new GameSelectController(callback);
        this.actions = new ActionLiveData<>();
        this.messages = new ActionLiveData<>();
        this.gameTitles = new ObservableHolder();
        this.holder = new TypedHandler(18);
        Application application2 = this.application;
        // Runs last in the constructor because it needs the parser and controller created above;
        // the history string is read through the preference delegate at index 55 and parsed before
        // setData.
        this.gameSelectController.setData(this.parser.parseGameTitles(AppPreferences.Companion.getInstance(application2).selectGameHistory.getStringPreference(AppPreferences.delegatedProperties[55])));
    }
}

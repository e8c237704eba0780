package unnamed;

import android.content.Context;

import tv.quasalia.App;
import tv.quasalia.service.data.GameTitle;
import tv.quasalia.util.JsonUtils;

/**
 * The game select list's answer to a game title lookup (LruBucket kind 0's GameTitleListener role):
 * the view model it reports to and the position of the saved title the lookup was for.
 */
public final class GameTitleAnswer implements GameTitleListener {
    private final GameSelectViewModel viewModel;
    private final int position;

    public GameTitleAnswer(GameSelectViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onError(ApiError error) {
        GameSelectViewModel gameSelectViewModel = viewModel;
        Context context = gameSelectViewModel.application;
        gameSelectViewModel.isLoading.postValue(false);
        // Only a 403 drops the saved title at position. The loading flag is cleared for every
        // error.
        if (error.statusCode() == 403) {
            gameSelectViewModel.gameSelectController.setData(gameSelectViewModel.parser.removeSavedTitle(context, position));
        }
        gameSelectViewModel.messages.postValue(
            JsonUtils.extractErrorMessageIfExist(error.errorBody(), ((App) context).getString(2131953286)));
    }

    @Override
    public void onGameTitle(GameTitle title) {
        GameSelectViewModel gameSelectViewModel = viewModel;
        Context context = gameSelectViewModel.application;
        gameSelectViewModel.isLoading.postValue(false);
        gameSelectViewModel.parser.replaceSavedTitle(context, title);
        gameSelectViewModel.actions.postValue(title);
    }
}

/*
 * Handles the result of a game title request for GiftViewModel2. A received title replaces the
 * saved copy and is posted to the gameTitle live data. On failure, empty data is posted instead.
 */
package unnamed;

import android.app.Application;

import tv.quasalia.service.data.GameTitle;

public final class GameTitleCallback implements GameTitleListener {
    public final GiftViewModel2 viewModel;
    /**
     * Identifies which saved title to drop when the request is refused.
     */
    public final int errorCode;

    public GameTitleCallback(final GiftViewModel2 viewModel, final int errorCode) {
        this.viewModel = viewModel;
        this.errorCode = errorCode;
    }

    @Override
    public final void onGameTitle(final GameTitle gameTitle) {
        final GiftViewModel2 viewModel = this.viewModel;
        final Application application = viewModel.application;
        // replace saved title from response
        viewModel.debouncer.replaceSavedTitle(application, gameTitle);
        // update liveData
        viewModel.gameTitle.postValue(gameTitle);
    }

    @Override
    public final void onError(final ApiError apiError) {
        final GiftViewModel2 viewModel = this.viewModel;
        // Only a 403 deletes the saved title keyed by errorCode; other errors keep it, yet
        // observers still receive empty data.
        if (apiError.getCode() == 403) {
            viewModel.debouncer.removeSavedTitle(viewModel.application, this.errorCode);
        }
        viewModel.gameTitle.postValue(GameTitle.Companion.emptyData());
    }
}

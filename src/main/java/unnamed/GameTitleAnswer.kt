package unnamed

import android.content.Context
import tv.quasalia.App
import tv.quasalia.service.data.GameTitle
import tv.quasalia.util.JsonUtils

/**
 * The game select list's answer to a game title lookup (LruBucket kind 0's GameTitleListener role):
 * the view model it reports to and the position of the saved title the lookup was for.
 */
class GameTitleAnswer(private val viewModel: GameSelectViewModel, private val position: Int) : GameTitleListener {
    override fun onError(error: ApiError) {
        val gameSelectViewModel = viewModel
        val context: Context = gameSelectViewModel.application
        gameSelectViewModel.isLoading.postValue(
            false
        )
        // Only a 403 drops the saved title at position. The loading flag is cleared for every
        // error.
        if (error.statusCode() == 403) {
            val removeSavedTitle = gameSelectViewModel.parser.removeSavedTitle(
                context,
                position
            )
            gameSelectViewModel.gameSelectController.setData(
                removeSavedTitle
            )
        }
        gameSelectViewModel.messages.postValue(
            JsonUtils.extractErrorMessageIfExist(
                error.errorBody(),
                (context as App).getString(
                    2131953286
                )
            )
        )
    }

    override fun onGameTitle(title: GameTitle) {
        val gameSelectViewModel = viewModel
        val context: Context = gameSelectViewModel.application
        gameSelectViewModel.isLoading.postValue(
            false
        )
        gameSelectViewModel.parser.replaceSavedTitle(
            context,
            title
        )
        gameSelectViewModel.actions.postValue(
            title
        )
    }
}

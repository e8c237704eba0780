/*
 * Builds the game title picker and starts a title request when a row is tapped. With no titles it
 * shows a spacer and a notice. Otherwise each title gets a 1f spacer and a row whose background
 * value depends on its place in the list, and a 10f space closes the list. onGameTitleClicked
 * casts the listener to GameSelectHandler to reach its GameSelectViewModel, sets the loading flag
 * and sends the API result to a GameTitleResultHandler.
 */
package tv.quasalia.controller

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import tv.quasalia.service.data.GameTitle
import tv.quasalia.util.addSpace
import unnamed.ApiClient
import unnamed.GameMasterApplicationNoticeBindingModel_
import unnamed.GameSelectHandler
import unnamed.GameSelectListener
import unnamed.GameSelectViewModel
import unnamed.GameTitleBindingModel_
import unnamed.GameTitleCallback
import unnamed.GameTitleResultHandler
import unnamed.setIds

class GameSelectController(private val itemSelectListener: GameSelectListener) : TypedEpoxyController<List<GameTitle>>() {
    public override fun buildModels(data: List<GameTitle>) {
        if (data.isEmpty()) {
            addSpace(modelCountBuiltSoFar, 93f)

            val noticeModel = GameMasterApplicationNoticeBindingModel_()
            noticeModel.setIds(modelCountBuiltSoFar)
            add(noticeModel)
            noticeModel.verifyAdded(this)

            return
        } else {
            addSpace(modelCountBuiltSoFar, 0f)
        }

        data.forEach { gameTitle ->
            if (gameTitle.isEmpty()) {
                // This return leaves buildModels itself, not just the current item, so later
                // titles and the closing 10f space are not added.
                return
            }
            val frameBackground: Int
            // Position is found by equality with the first and last items, so a list of one title
            // takes this first branch. A title equal to the first or last item also gets that
            // item's value.
            if (gameTitle == data.first() && gameTitle == data.last()) {
                frameBackground = 2131231107
            } else if (gameTitle == data.first()) {
                frameBackground = 2131231109
            } else if (gameTitle == data.last()) {
                frameBackground = 2131231108
            } else {
                frameBackground = 2131100889
            }

            val titleModel = GameTitleBindingModel_()
            titleModel.setIds(gameTitle.gameTitleId)
            titleModel.markMutated()
            titleModel.title = gameTitle.name
            titleModel.markMutated()
            titleModel.imageUrl = gameTitle.imageUrl
            titleModel.markMutated()
            titleModel.backgroundRes = frameBackground
            titleModel.markMutated()
            titleModel.titleBackgroundRes = 2131231470
            titleModel.markMutated()
            titleModel.iconBackgroundRes = 2131231707
            titleModel.markMutated()
            titleModel.clickListener = View.OnClickListener { _ -> onGameTitleClicked(gameTitle) }

            // The 1dp divider is placed before each title
            addSpace(modelCountBuiltSoFar, 1f)
            add(titleModel)
            titleModel.verifyAdded(this)
        }
        addSpace(modelCountBuiltSoFar, 10f)
    }

    fun onGameTitleClicked(gameTitle: GameTitle) {
        val viewModel = (itemSelectListener as GameSelectHandler).viewModel as GameSelectViewModel
        val gameTitleId = gameTitle.gameTitleId
        viewModel.isLoading.postValue(true)
        val application = viewModel.getApplication<android.app.Application>()
        val resultHandler = GameTitleResultHandler(viewModel, gameTitleId)
        val apiClient = ApiClient(application)
        val callback = GameTitleCallback(resultHandler)
        // The request path contains the title id; for id 42 it is /v4/game/titles/42. The response
        // goes through GameTitleCallback to the result handler built above.
        apiClient.execute(ApiClient.newApiUrlBuilder("/v4/game/titles/$gameTitleId").build(), callback)
    }
}

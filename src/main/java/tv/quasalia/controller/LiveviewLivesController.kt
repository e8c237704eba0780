/*
 * Shows one tappable row for each LiveviewLive. A tap posts that live to selectedLive, so the
 * listener must be a LiveviewViewModel.
 */
package tv.quasalia.controller

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import tv.quasalia.service.data.LiveviewLive
import unnamed.LiveSelectListener
import unnamed.LiveviewLiveBindingModel_
import unnamed.LiveviewViewModel
import unnamed.setId

class LiveviewLivesController(
    @JvmField val selectListener: LiveSelectListener
) : TypedEpoxyController<List<LiveviewLive>>() {

    public override fun buildModels(lives: List<LiveviewLive>) {
        if (lives.isEmpty()) return
        lives.forEachIndexed { i, live ->
            val liveModel = LiveviewLiveBindingModel_()
            liveModel.markMutated()
            liveModel.data = live
            // The user id is the model id, so ids stay the same when the list order changes.
            liveModel.setId(live.userId)
            liveModel.markMutated()
            // The live is captured when the model is built, and postValue lets the selection be
            // published from any thread.
            liveModel.onClickLiveData = View.OnClickListener { _ ->
                (selectListener as LiveviewViewModel).selectedLive.postValue(live)
            }
            liveModel.addTo(this)
            liveModel.verifyAdded(this)
        }
    }
}

/*
 * Builds a banner cell for each participated event, then one footer model chosen by the ordinal of
 * the load state. The footer is an error cell with retry, a 7f spacer, or a progress bar. Tapping
 * a banner posts the event id to the ScoringEventsViewModel behind the click listener.
 */
package tv.quasalia.controller

import android.view.View
import com.airbnb.epoxy.Typed2EpoxyController
import tv.quasalia.service.data.ScoringLiveEvent
import tv.quasalia.util.addSpace
import unnamed.CellPagingErrorBindingModel_
import unnamed.CellProgressBarModel_
import unnamed.EventClickHandler
import unnamed.EventClickHandler as ItemClickListener
import unnamed.LoadMoreState as ListLoadState
import unnamed.PagingRetryListener
import unnamed.ParticipatedEventModel_
import unnamed.ScoringEventsViewModel

class ParticipatedEventsController : Typed2EpoxyController<List<ScoringLiveEvent>, ListLoadState>() {

    /**
     * This must be an EventClickHandler whose target is a ScoringEventsViewModel, or the casts in
     * the tap handler throw. While it is null, taps do nothing.
     */
    var onItemClickListener: ItemClickListener? = null

    override fun buildModels(
        events: List<ScoringLiveEvent>,
        listState: ListLoadState
    ) {
        events.forEach { event ->
            ParticipatedEventModel_()
                .id(event.id)
                .banner(event.banner)
                .onClick(View.OnClickListener {
                    // postValue delivers the id on the main thread later, so observers see it
                    // after this click handler returns.
                    onItemClickListener?.let { clickListener ->
                        ((clickListener as EventClickHandler).target as ScoringEventsViewModel)
                            .selectedEventId.postValue(event.id)
                    }
                })
                .addTo(this)
        }

        // 1: error with retry, 2: finished, otherwise: loading
        when (listState.ordinal) {
            // The footer's id is the model count so far, which equals the number of event cells.
            1 -> CellPagingErrorBindingModel_().id(modelCountBuiltSoFar).retryListener(PagingRetryListener(this, 6)).addTo(this)
            2 -> addSpace(modelCountBuiltSoFar, 7f)
            else -> CellProgressBarModel_().id(modelCountBuiltSoFar).addTo(this)
        }
    }
}

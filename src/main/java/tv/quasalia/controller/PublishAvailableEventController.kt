/*
 * Lists selectable events between an 8f top spacer and a 10f bottom spacer. A 1f spacer follows
 * each event cell. The background gives the first cell, the last cell or a lone cell its own edge
 * drawable, and gives the other cells a color resource. A tap stores the event in the publish view
 * model's eventSource and then closes the dialog.
 */
package tv.quasalia.controller

import android.view.View
import com.airbnb.epoxy.Typed2EpoxyController
import tv.quasalia.R
import tv.quasalia.service.data.movie.SimpleEvent
import tv.quasalia.util.addSpace
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel
import unnamed.CellMovieAvailableEventModel_
import unnamed.FlingCalculator
import unnamed.DialogAction
import unnamed.PublishAvailableEventDialog

class PublishAvailableEventController(val listener: FlingCalculator) : Typed2EpoxyController<List<SimpleEvent>, SimpleEvent>() {

    /**
     * A null eventList still builds both outer spacers, but no cells.
     */
    override fun buildModels(eventList: List<SimpleEvent>?, selectedEvent: SimpleEvent?) {
        addSpace(modelCountBuiltSoFar, 8f)
        eventList?.forEach { event ->
            val backgroundResourceId = when {
                // This case must be tested first, because a one-element list matches both of the
                // cases below. The tests use equals, so an element equal to the first or last one
                // also gets an edge drawable.
                event == eventList.first() && event == eventList.last() ->
                    R.drawable.event_select_top_bottom
                event == eventList.first() ->
                    R.drawable.event_select_top
                event == eventList.last() ->
                    R.drawable.event_select_bottom
                else -> R.color.white_res_color1
            }
            CellMovieAvailableEventModel_()
                .id(event.id)
                .model(event)
                .cellBackgroundResourceId(backgroundResourceId)
                .selectedEvent(selectedEvent)
                .selectListener(View.OnClickListener {
                    // The listener is expected to be a DialogAction wrapping a
                    // PublishAvailableEventDialog whose listener targets a
                    // RenewMoviePublishViewModel. The selection is written before the dialog is
                    // dismissed.
                    val dialog = (listener as DialogAction).target as PublishAvailableEventDialog
                    (dialog.listener.target as RenewMoviePublishViewModel).eventSource.value = event
                    dialog.dismiss()
                })
                .addTo(this)
            // The last event also gets this spacer. Two events give 8, E1 (top), 1, E2 (bottom),
            // 1, 10.
            addSpace(modelCountBuiltSoFar, 1f)
        }
        addSpace(modelCountBuiltSoFar, 10f)
    }
}

/*
 * Builds an Epoxy list of event result banners, headed by the same genre selector as the recruit
 * list and ending with a footer chosen from a ListState. selectedKind persists across builds.
 * onItemClickListener receives both result clicks and paging retries. shouldAddNext supplies the
 * scroll-position test for requesting another page.
 */
package tv.quasalia.controller

import com.airbnb.epoxy.Typed3EpoxyController
import tv.quasalia.service.data.EventGenre
import tv.quasalia.service.data.EventResult
import tv.quasalia.util.addSpace
import unnamed.ListState
import unnamed.ResultItemClickListener
import unnamed.cellEventCategoryButton
import unnamed.cellEventRecruit
import unnamed.cellPagingError
import unnamed.cellProgressBar

class EventResultListController : Typed3EpoxyController<List<EventGenre>, List<EventResult>, ListState>() {

    var selectedKind: String = ""
    var onItemClickListener: ResultItemClickListener? = null

    /** Written from its caller (EventResultListViewModel): the listener the view model sets. */
    interface OnItemClickListener : ResultItemClickListener {
        fun onClickEpisodeMore(moreType: String)
    }

    /** Written from its caller (EventResultListFragment's scroll listener): the next page is due once the last row shows. */
    fun shouldAddNext(itemCount: Int, lastVisiblePosition: Int) = itemCount > 0 && lastVisiblePosition >= itemCount - 1

    override fun buildModels(genres: List<EventGenre>, events: List<EventResult>, listState: ListState) {
        genres.takeIf { it.isNotEmpty() }?.let { displayGenres ->
            addSpace(modelCountBuiltSoFar, 8f)
            // An existing choice is kept. Only an empty selectedKind falls back to the first
            // genre's kind.
            selectedKind = selectedKind.ifEmpty {
                displayGenres.first().kind
            }

            cellEventCategoryButton {
                id(modelCountBuiltSoFar)
                defaultKind(selectedKind)
                eventGenres(displayGenres.map {
                    EventGenre(it.kind, it.name)
                })
                listener { eventGenre, isSelected ->
                    selectedKind = eventGenre.kind
                }
            }
        }

        events.forEach { eventResult ->
            cellEventRecruit {
                id(eventResult.id)
                banner(eventResult.banner)
                clickListener { _ ->
                    onItemClickListener?.onResultClick(eventResult.id)
                }
            }
        }

        // FAILED shows a retry cell, COMPLETED adds trailing space, and every other state shows a
        // progress bar. A footer is built even when both lists are empty.
        when (listState) {
            ListState.FAILED -> {
                cellPagingError {
                    id(modelCountBuiltSoFar)
                    // The retry is routed through onItemClickListener, so with no listener set the
                    // tap does nothing.
                    pagingErrorRetryListener {
                        onItemClickListener?.onRetryClick()
                    }
                }
            }
            ListState.COMPLETED -> {
                addSpace(modelCountBuiltSoFar, 7f)
            }
            else -> {
                cellProgressBar {
                    id(modelCountBuiltSoFar)
                }
            }
        }
    }
}

/*
 * Builds an Epoxy list of event recruit banners, headed by a genre selector when any genres are
 * given. selectedKind keeps the current genre between builds. It starts from the first genre's
 * kind and is overwritten whenever the selector reports a choice. Banner clicks pass the recruit's
 * id to onItemClickListener, if one is set.
 */
package tv.quasalia.controller

import com.airbnb.epoxy.Typed2EpoxyController
import tv.quasalia.service.data.EventGenre
import tv.quasalia.service.data.EventRecruit
import tv.quasalia.util.addSpace
import unnamed.RecruitItemClickListener
import unnamed.cellEventCategoryButton
import unnamed.cellEventRecruit

class EventRecruitListController : Typed2EpoxyController<List<EventGenre>, List<EventRecruit>>() {

    var selectedKind: String = ""
    var onItemClickListener: RecruitItemClickListener? = null

    override fun buildModels(genres: List<EventGenre>, events: List<EventRecruit>) {
        val displayGenres = genres.takeIf { it.isNotEmpty() }

        if (displayGenres != null) {
            addSpace(modelCountBuiltSoFar, 8f)
            // Only an empty selection is replaced, so an earlier choice survives rebuilds. For
            // genres [a, b] with nothing chosen, a is selected.
            selectedKind = selectedKind.ifEmpty { displayGenres.first().kind }

            cellEventCategoryButton {
                id(modelCountBuiltSoFar)
                defaultKind(selectedKind)
                eventGenres(displayGenres.map { eventGenre ->
                    EventGenre(eventGenre.kind, eventGenre.name)
                })
                // The choice is only stored here, and this controller neither rebuilds models nor
                // filters events by it.
                listener { eventGenre, isSelected ->
                    selectedKind = eventGenre.kind
                }
            }
        }

        events.forEach { eventRecruit ->
            cellEventRecruit {
                id(eventRecruit.id)
                banner(eventRecruit.banner)
                clickListener { _ ->
                    onItemClickListener?.onRecruitClick(eventRecruit.id)
                }
            }
        }
    }
}

/*
 * Builds the home event feed from four inputs: recruiting events, the total event count, genres
 * and events. If there are recruits, they produce a header with their count, a swiper and a
 * tappable banner. A total row with a see-all action always follows, then a genre tag bar when
 * there are genres, then either an empty-state message or one large card per event. The navigation
 * helpers and onEventItemClicked cast onClickItemEventListener to EventClickHandler and do nothing
 * when it is null. selectedKind is kept across builds and sets which tag appears selected.
 */
package tv.quasalia.controller

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.airbnb.epoxy.Typed4EpoxyController
import tv.quasalia.android.EventsActivity
import tv.quasalia.service.data.Event
import tv.quasalia.service.data.EventGenre
import tv.quasalia.service.data.EventRecruit
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.util.addSpace
import tv.quasalia.util.bgModel
import tv.quasalia.util.dp
import unnamed.BackgroundModel
import unnamed.BigEventBindingModel_
import unnamed.CategoryClickListener
import unnamed.EventClickHandler
import unnamed.EventItemClickListener
import unnamed.EventListMode
import unnamed.EventUserClickListener
import unnamed.GenreTagClickListener
import unnamed.HorizontalTagBindingModel_
import unnamed.LocalMessageBindingModel_
import unnamed.RecruitEventsBindingModel_
import unnamed.RecruitSwiperBindingModel_
import unnamed.RecruitTileClickListener
import unnamed.TextBannerBindingModel_
import unnamed.Total2BindingModel_

class HomeEventController(private val context: Context) : Typed4EpoxyController<List<EventRecruit>, Int, List<EventGenre>, List<Event>>() {

    /**
     * Read on every build: models built while it is null get no swiper tile listener and no
     * event-card user listener.
     */
    var onClickItemEventListener: EventItemClickListener? = null

    var onClickCategory: CategoryClickListener? = null

    /**
     * Empty means nothing has been chosen yet. The first build that has genres fills it with the
     * first genre's kind, and later builds keep the stored value even if the genre list changes.
     */
    var selectedKind = ""

    public override fun buildModels(recuits: List<EventRecruit>, eventCount: Int, genres: List<EventGenre>, events: List<Event>) {
        // An empty recruit list skips the header, the swiper, the banner and their spacers.
        recuits.takeIf { it.isNotEmpty() }?.also {
            val recruitEventsModel = RecruitEventsBindingModel_()
            recruitEventsModel.setIds(modelCountBuiltSoFar)
            recruitEventsModel.markMutated()
            recruitEventsModel.total = it.size
            add(recruitEventsModel)
            recruitEventsModel.verifyAdded(this)

            val recruitSwiperModel = RecruitSwiperBindingModel_()
            recruitSwiperModel.setIds(modelCountBuiltSoFar)
            recruitSwiperModel.markMutated()
            recruitSwiperModel.items = it
            onClickItemEventListener?.let { listener ->
                recruitSwiperModel.markMutated()
                recruitSwiperModel.onClickTileListener = RecruitTileClickListener(listener)
            }
            add(recruitSwiperModel)
            recruitSwiperModel.verifyAdded(this)
            addSpace(modelCountBuiltSoFar, 11f)

            val textBannerModel = TextBannerBindingModel_()
            textBannerModel.setIds(modelCountBuiltSoFar)
            textBannerModel.markMutated()
            textBannerModel.backgroundItemRes = bgModel(::configureBackground)
            textBannerModel.markMutated()
            textBannerModel.onClick = View.OnClickListener(::openRecruitEvents)
            add(textBannerModel)
            textBannerModel.verifyAdded(this)
            addSpace(modelCountBuiltSoFar, 11f)
        }

        // Added on every build, even when all the lists are empty.
        val totalModel = Total2BindingModel_()
        totalModel.setIds(modelCountBuiltSoFar)
        totalModel.markMutated()
        totalModel.total = eventCount
        totalModel.markMutated()
        totalModel.onClickSeeAllListener = View.OnClickListener(::openResultEvents)
        add(totalModel)
        totalModel.verifyAdded(this)

        genres.takeIf { it.isNotEmpty() }?.also {
            if (selectedKind.isEmpty()) {
                selectedKind = it.first().kind
            }
            val tagModel = HorizontalTagBindingModel_()
            tagModel.setIds(modelCountBuiltSoFar)
            tagModel.markMutated()
            tagModel.tagSelected = selectedKind
            tagModel.markMutated()
            // Each genre is copied into a new EventGenre that holds only its kind and name.
            tagModel.tags = it.map { eventGenre -> EventGenre(eventGenre.kind, eventGenre.name) }
            tagModel.markMutated()
            tagModel.onClickTagListener = GenreTagClickListener(this)
            add(tagModel)
            tagModel.verifyAdded(this)
        }

        // An empty event list shows a message between two 60f spaces, in place of the cards and
        // the closing 55f space.
        if (events.isEmpty()) {
            addSpace(modelCountBuiltSoFar, 60f)
            val messageModel = LocalMessageBindingModel_()
            messageModel.setIds(modelCountBuiltSoFar)
            messageModel.markMutated()
            messageModel.subtitle = context.getString(2131952271)
            add(messageModel)
            messageModel.verifyAdded(this)
            addSpace(modelCountBuiltSoFar, 60f)
        } else {
            events.forEach { event ->
                val eventModel = BigEventBindingModel_()
                // Card ids come from event ids, not from positions in the list.
                eventModel.setId(event.id)
                eventModel.markMutated()
                eventModel.eventImgUrl = event.banner
                eventModel.markMutated()
                eventModel.onClickListener = View.OnClickListener { view -> onEventItemClicked(event, view) }
                onClickItemEventListener?.let { listener ->
                    eventModel.markMutated()
                    eventModel.onClickContainerUserListener = EventUserClickListener(listener, event)
                }
                // Only the first three users are shown, ranked from 1
                val users = event.users?.take(3)?.mapIndexed { i, eventUser ->
                    User(
                            id = eventUser.id,
                            name = eventUser.name,
                            profileImagePath = eventUser.profileImageUrl
                    ).let { u -> RankingUser.fromUser(u, i + 1) }
                }
                // users is null when the event has no user list. With five users, only the first
                // three are passed, ranked 1, 2 and 3.
                eventModel.markMutated()
                eventModel.users = users
                add(eventModel)
                eventModel.verifyAdded(this)
            }
            addSpace(modelCountBuiltSoFar, 55f)
        }
    }

    /**
     * Styles the recruit banner background: a 19dp corner radius, a gradient call with a 2dp
     * width, then a solid fill, with the colours taken from the context.
     */
    private fun configureBackground(b: BackgroundModel) {
        b.radiusPx = 19.dp
        b.gradient(2.dp, Color.RED, intArrayOf(context.getColor(2131100525), context.getColor(2131100523)))
        b.solid(context.getColor(2131100896))
    }

    private fun openRecruitEvents(view: View) {
        // Does nothing when no listener is set or the handler's fragment is not attached to an
        // activity. A listener that is not an EventClickHandler makes the cast throw.
        val listener = onClickItemEventListener ?: return
        val fragment = (listener as EventClickHandler).fragment
        val activity = fragment.activity ?: return
        val intent = Intent(activity, EventsActivity::class.java)
        intent.putExtra("mode", EventListMode.RecruitOnly)
        fragment.startActivity(intent)
    }

    /**
     * Follows the same path as openRecruitEvents but passes EventListMode.ResultOnly as the mode
     * extra.
     */
    private fun openResultEvents(view: View) {
        val listener = onClickItemEventListener ?: return
        val fragment = (listener as EventClickHandler).fragment
        val activity = fragment.activity ?: return
        val intent = Intent(activity, EventsActivity::class.java)
        intent.putExtra("mode", EventListMode.ResultOnly)
        fragment.startActivity(intent)
    }

    fun onEventItemClicked(event: Event, view: View) {
        // Opens the event through EventClickHandler; nothing happens when no listener is set.
        onClickItemEventListener?.let { (it as EventClickHandler).openEvent(event) }
    }
}

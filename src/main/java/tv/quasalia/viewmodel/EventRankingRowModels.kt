package tv.quasalia.viewmodel

import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import unnamed.LiveEventTarget

/** A user row's tap (EventRankingUserListView). */
interface UserActions {
    interface Listener {
        fun onUserSelected(user: User)
    }
}

/** The event banner row's data: its event and, in the dialog, its tap. */
class BannerViewModel {
    /** Where an event counts (LiveEvent.eventTarget), the app's LiveEventTarget under the list's names. */
    object EventTarget {
        val LIVE = LiveEventTarget.LIVE
        val LIVE_AND_MOVIE = LiveEventTarget.BOTH

        fun fromValue(value: Int): LiveEventTarget? = LiveEventTarget.b[value]
    }

    var event: LiveEvent? = null
        private set
    var onClick: ((LiveEvent?) -> Unit)? = null
        private set

    fun setEvent(event: LiveEvent) {
        this.event = event
    }

    fun setClickListener(listener: (LiveEvent?) -> Unit, event: LiveEvent) {
        this.event = event
        onClick = listener
    }
}

/** A ranked user row's data: the user, its tap and whether the movie score is the one shown. */
class RankingUserViewModel {
    var user: RankingUser? = null
        private set
    var movieRanking = false
        private set
    var actions: UserActions.Listener? = null
        private set

    fun bind(user: RankingUser, listener: UserActions.Listener, movieRanking: Boolean) {
        this.user = user
        this.actions = listener
        this.movieRanking = movieRanking
    }
}

/** A row's corner radii in px (top, top, bottom, bottom). */
class RoundedCornersViewModel {
    var corners = FloatArray(4)
        private set

    fun setCorners(corners: FloatArray) {
        this.corners = corners
    }
}

package unnamed

import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanrank.MonthRankingUser

/*
 * The followers screen's handler set (FollowersHandlers: a sink, the month ranking rows' listener
 * RankingUserListener2, the followers rows' presenter RankingUserPresenter), written from those
 * callers: their base and the interfaces they implement are in no file of the tree.
 */

/** A handler set's handlers, in order (FollowersHandlers). */
abstract class BaseHandlers {
    @JvmField
    var handlers: List<Any?> = emptyList()
}

/** A row holder that knows its row (RankingUserPresenter, PageRowHolder). */
interface RowAware {
    var row: Int
}

/** A followers row's taps (RankingUserPresenter): the manager dialog for the row's user, or the user's page. */
interface FollowerItemListener {
    fun openFollower(rankingUser: RankingUser)
    fun openUserProfile(userId: Long)
}

/** A row's bind and unbind (RankingUserPresenter). */
interface ItemLifecycleListener {
    fun onBind()
    fun onUnbind()
}

/** The ranking list's own requests (RankingUserListener2): refresh, retry, a plain user row's tap. */
interface RankingListRequests {
    fun onRefreshRequested()
    fun onRetry()
    fun onUserClicked(user: RankingUser)
}

/**
 * A month ranking row's manager and profile taps (RankingUserListener2). The row binding
 * (MonthRankingItemBinding) reports a card tap and a user tap: the card asks for the manager
 * dialog, the user opens the user's page.
 */
interface RankingUserHandler : RankingUserClickHandler {
    fun onManagerClicked(user: MonthRankingUser)
    fun onProfileClicked(user: MonthRankingUser)

    override fun onCardClick(user: MonthRankingUser?) {
        if (user != null) onManagerClicked(user)
    }

    override fun onUserClick(user: MonthRankingUser?) {
        if (user != null) onProfileClicked(user)
    }
}

/**
 * The set's ranking sink (ListenerDispatcher hands it a ranking row that changed): a row whose
 * manager flag changed is redrawn on the followers screen (MyFollowersActivity.onManagerChanged).
 */
class RankingUserSink(private val host: FollowersHandlers) {
    fun onRankingUserUpdate(ranking: RankingUser) {
        val activity = host.activity ?: return
        val user = User(id = ranking.id)
        user.name = ranking.name
        user.isManager = ranking.isManager
        activity.onManagerChanged(user)
    }
}

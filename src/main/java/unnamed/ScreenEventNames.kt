package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tv.quasalia.widget.MovieGridView2
import tv.quasalia.android.livearchive.player.LiveArchivePlayerActivity
import tv.quasalia.service.data.User
import tv.quasalia.service.data.myPage.MyPage
import tv.quasalia.service.data.fanclub.SubscribedFanclub

/*
 * The names ScreenEventCollector's followers case (kind 0, MyFollowersActivity) reads the screen's
 * load under: the load states of FollowersViewModel, and the tabs the screen builds once loaded.
 */

typealias FollowersLoading = FollowersState.Loading
typealias FollowersLoaded = FollowersState.Loaded
typealias FollowersLoadFailed = FollowersState.LoadFailed

/** The followers screen's tab sets. */
object FollowTab {
    /** The signed-in user's followers screen: its superfan ranking and its followers list, in that order. */
    @JvmField
    val Followers: List<FollowersTab> = FollowersTab.entries
}


/**
 * The names ScreenEventCollector's kinds read (the collectors of a screen's flows).
 */

/** The my page answer (ResultCallback9 kind 2): the user and the page, or the error. */
sealed class ResultWrapper4

class ResultSuccess(@JvmField val user: User, @JvmField val profile: MyPage) : ResultWrapper4()

class ResultError(@JvmField val error: Throwable) : ResultWrapper4()

/** The follow section's state: the users it shows (kind 4). */
data class FollowListState(@JvmField val items: List<User>)

/** The subscribed fanclub section's state: the fanclubs it shows (kind 6). */
data class FanClubListState(@JvmField val items: List<SubscribedFanclub>)

/** An archive list's events (kind 7): an archive opened, or its load failed. */
sealed class ArchiveEvent

class ArchiveOpened(@JvmField val userId: Long, @JvmField val archiveId: Long) : ArchiveEvent()

class ArchiveLoadFailed(@JvmField val error: Throwable?) : ArchiveEvent()

/** A list of live archives: an opened archive starts its player. */
open class ArchiveListFragment : Fragment() {
    open fun openPlayer(intent: Intent) = startActivity(intent)
}

/** The archive player's intent (user, live session, start time in ms). */
fun LiveArchivePlayerActivity.Companion.createIntent(context: Context, userId: Long, archiveId: Long, timeMillis: Long): Intent =
    LiveArchivePlayerIntents.createIntent(context, userId, archiveId, timeMillis)

/** A relaying flow's producer (kind 13): each value is sent on to its channel. */
typealias EventRelay = kotlinx.coroutines.channels.ProducerScope<Any?>

typealias RelayedEvent = Any?

/** A send to a closed relay channel: the value is dropped. */
typealias zq1 = kotlinx.coroutines.channels.ClosedSendChannelException

/** A room's info updates (kinds 1 and 8): a change of one room's state, or none. */
open class RoomInfoHolder {
    open fun hasChanged(): Boolean = false
}

/** A room's new state: [subject] is the room (its id), [state] what it is now. */
class RoomInfoChanged(@JvmField val subject: RoomSubject, @JvmField val state: Any?) : RoomInfoHolder() {
    override fun hasChanged(): Boolean = true
}

class RoomSubject(@JvmField val id: Long)

/** What takes a room's new state (kind 1; ScreenEventCollector names it Factory). */
interface RoomInfoTarget {
    fun applyRoomInfo(id: Long, state: Any?)
}

/** A progress listener's holder (the last kind): each value is the progress. */
interface ProgressRelay {
    val listener: ProgressRelayListener
}

fun interface ProgressRelayListener {
    fun onProgress(progress: Float)
}

typealias UiActionSink = ProgressRelay

/** The thanks message editor (kind 17: liveSessionId, targetIds, isThanksMessage): the direct message editor. */
typealias DirectMessageMovieListDialog = DirectMessageEditorDialog

/** The live profile sheet of [targetUserId] in [liveHostUserId]'s live, opened with [role]'s menu (kind 17: a thanks recipient's profile). */
fun LiveProfileDialog.Companion.newInstance(liveHostUserId: Long, targetUserId: Long, role: ViewerRole): LiveProfileDialog =
    LiveProfileDialogArgs.newDialog(liveHostUserId, targetUserId, role, ProfileRole.SHOW_ALL)

/** The user page's view model (kind 9 stores the loaded user there). */
fun tv.quasalia.android.UserPageFragment.getLiveArchiveViewModel(): MyPageViewModel = liveArchiveViewModel

/**
 * Another version's movie list page (kind 15 reloads it; MovieListCallback2, left out, is its answer): the movie list
 * layout and its binding, which those read. Nothing in the tree opens it.
 */
open class MovieListFragment3 : Fragment() {
    @JvmField
    var binding: MovieListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.movie_list, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}

/** The movie list page's list (kind 15): its movie grid. */
val MovieListBinding.movieList: MovieGridView2 get() = movieGrid

/** Loads the grid again from its first page. */
fun MovieGridView2.reload() = reset()

package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.json.JSONObject
import tv.quasalia.android.TeamMemberListActivity
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveTeam
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.util.observeOn
import tv.quasalia.util.showErrorToast

/** The team member list's loader of its event: the app's DelayedLifecycleObserver (load = execute). */
typealias LiveEventLoader = DelayedLifecycleObserver

/** How the team member list's page is shown: RankingDisplayMode (its TeamMemberListActivity mode). */
typealias ActivityFlag = RankingDisplayMode

/** ViewModelProvider under the name TeamMemberListActivity calls: provider(owner, factory), null = the owner's default factory. */
object ViewModels {
    @JvmStatic
    fun provider(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?): ViewModelProvider =
        if (factory == null) ViewModelProvider(owner) else ViewModelProvider(owner, factory)
}

/** The team member list's view model: the screen hands itself to it as host; nothing in the tree reads it yet. */
class TeamMemberListViewModel : ViewModel() {
    var host: TeamMemberListActivity? = null

    override fun onCleared() {
        host = null
    }
}

/**
 * The team member list's answer to its event request, when the screen is opened by event and team
 * ids (the team link). No body is in the tree (GUESS, the plainest form): the event is read from its
 * JSON, then the event's teams ranking is asked for, and its answer goes to ResultHandler kind 13.
 */
class EventObserver(
    private val activity: TeamMemberListActivity,
    private val savedInstanceState: Bundle?,
    private val teamId: Long,
    private val eventId: Long,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        activity.liveEvent = LiveEvent(result as JSONObject)
        val teams = DelayedLifecycleObserver(activity, 6)
        teams.result.observeOn(activity, ResultHandler(activity, teamId, savedInstanceState)::invoke)
        teams.error.observeOn(activity, ActivityObserver(activity, 0))
        teams.execute(activity) { it.getEventTeamsRanking(eventId, teams.updateRunnable) }
    }
}

/**
 * The team member list's failure observer (kind 0; the other kinds' owners add theirs). No body is
 * in the tree (GUESS, the plainest form): the loader no longer retries (flags 6), so the screen
 * shows the team list's error toast and closes.
 */
class ActivityObserver(private val activity: TeamMemberListActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        showErrorToast(activity, 2131952272)
        activity.finish()
    }
}

/** The team member list's pager (the first commit's name for EventPagerAdapter kind 2's constructor). */
typealias TeamPagerAdapter = EventPagerAdapter

/**
 * ApiRequestAction under the name the team member list builds it by (kind 15: the event's own
 * request, answered to the loader).
 */
@Suppress("UNCHECKED_CAST")
fun EventRequest(eventId: Long, loader: DelayedLifecycleObserver, kind: Int): (ApiClient2) -> Unit =
    ApiRequestAction(eventId, loader, kind) as (ApiClient2) -> Unit

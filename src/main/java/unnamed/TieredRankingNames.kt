package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.material.tabs.TabLayout
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import tv.quasalia.service.data.LiveTeam
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.widget.NetworkRefreshLayout
import tv.quasalia.widget.user.RankingUserListView
import tv.quasalia.widget.tab.QuasaliaTabLayout

/**
 * The tiered ranking page's view model (TieredRankingFragment2): the team loaded for the tier on
 * screen, which the page binds while it is resumed (its other version, LifecycleCollectContinuation's
 * uiState, stays out).
 */
class JustTeamViewModel : ViewModel() {
    /** Every load is handed on, an unchanged team too (a refresh first clears the page's card and list). */
    val team = MutableSharedFlow<LiveTeam>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}

/** View model factory producers by kind: 17 = the tiered ranking page's JustTeamViewModel (other kinds: their owners add them). */
class ViewModelFactoryProducer(private val owner: Any, private val kind: Int) : () -> ViewModelProvider.Factory {
    /** An owner-free model's factory (kind 19: the broadcast overlay's LiveUserViewModel). */
    constructor(kind: Int) : this(Unit, kind)

    override fun invoke(): ViewModelProvider.Factory = viewModelFactory {
        when (kind) {
            // kind 1: the event movies page's view model (LiveEventFragment)
            1 -> initializer { eventMoviesViewModel(owner as LiveEventFragment) }
            // kind 2: the event's team ranking page's view model (TieredRankingFragment)
            2 -> initializer { teamRankingViewModelOf(owner as TieredRankingFragment) }
            19 -> initializer { LiveUserViewModel() }
            else -> initializer { JustTeamViewModel() }
        }
    }
}

/** LiveTeamHolder.update under the name the tiered ranking page calls. */
fun LiveTeamHolder.setTeamFields(rank: Int, id: Long, name: String, color: Int, score: Long, members: ArrayList<*>) =
    update(rank, id, name, color, score, members)

/** The ranking binding's views under the names the tiered ranking page reads (its other version). */
val RankingBinding.fixedContainer: LinearLayout get() = headerLayout
val RankingBinding.viewersCombo: ComposeView get() = composeView
val RankingBinding.rankingTabs: QuasaliaTabLayout get() = tabLayout

/** The page's tier under the name ScreenEventCollector kind 19 reads. */
fun TieredRankingFragment2.getCurrentTier2(): TieredRankingSwitches = currentTier

/** The ranking binding's user list under the name ScreenEventCollector kind 19 reads. */
val RankingBinding.rankingList: RankingUserListView get() = userList

/** What the tiered ranking page's user list is told (ScreenEventCollector kind 19): what changed ([kind]) and the ranking's users. */
class UserPageFlow(@JvmField val kind: RankingUpdateKind, @JvmField val users: List<RankingUser>)

/** Kind 19's cases: the ranking changed (it is asked for again), a load runs, the users came, the load failed. */
enum class RankingUpdateKind { Ranking, Loading, Subscribers, Buzz }

/** A ranking row's observable (RankingUserProfile) under the name ScreenEventCollector kind 19 builds. */
typealias RankingUserItem = RankingUserProfile

/** RankingUserProfile.bindUser without a listener: [isMovie] shows the user's movie score. */
fun RankingUserProfile.bindUser(user: RankingUser, isMovie: Boolean) = bindUser(user, null, isMovie)

/**
 * The tiered ranking page's view-model tasks. Kind 9 (ScreenEventCollector kind 19, when the ranking changed): the
 * view model hands its team on again, so the page binds it afresh (GUESS: the task's body is in no file and the
 * page's view model holds only the team of the tier on screen, so [isMovies] asks for nothing more).
 */
@Suppress("UNUSED_PARAMETER")
fun ViewModelTask(kind: Int, viewModel: JustTeamViewModel, continuation: Continuation<*>?, isMovies: Boolean): suspend CoroutineScope.() -> Unit = {
    viewModel.team.replayCache.lastOrNull()?.let { viewModel.team.emit(it) }
}

/** Whether the page shows the current team's card: the modes' enabled flag. */
val RankingDisplayMode.showCurrent: Boolean get() = enabled

/** QuasaliaTabLayout.setTabText under the name the tiered ranking page calls. */
fun QuasaliaTabLayout.Companion.setTabTitle(tab: TabLayout.Tab, text: String) = setTabText(tab, text)

/** The tab layout's tabs, in order. */
val TabLayout.tabs: List<TabLayout.Tab> get() = (0 until tabCount).mapNotNull { getTabAt(it) }

/** NetworkRefreshLayout.showRefreshing under the name the tiered ranking page calls. */
fun NetworkRefreshLayout.updateRefreshing(refreshing: Boolean) = showRefreshing(refreshing)

/**
 * Rounds a view's outline by radius at its top (roundTop) and/or bottom (roundBottom) corners: the
 * team member list's card (top) and list (bottom) read as one rounded panel.
 */
class RoundedOutlineProvider(
    private val radius: Int,
    private val roundTop: Boolean,
    private val roundBottom: Boolean,
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val top = if (roundTop || !roundBottom) 0 else -radius
        val bottom = if (roundBottom || !roundTop) view.height else view.height + radius
        outline.setRoundRect(0, top, view.width, bottom, radius.toFloat())
    }
}

/**
 * A merged one-argument lambda. Kind 11: posted by the tiered ranking page (the team member list
 * mode) after it changed the card's margins and outlines: no body is in the tree (GUESS, the
 * plainest form): lays the page out again. Kind 10: the awarded result list's item key
 * (AwardedResultContent): the key of the list's item at the index ([keyOf] of it). R is Unit where
 * it is posted and the key where it keys a list.
 */
class ParentAliveAction<R> private constructor(
    private val binding: RankingBinding?,
    private val keyOf: ((Any?) -> Any?)?,
    private val items: List<*>?,
    private val kind: Int,
) : (Any?) -> R {
    constructor(binding: RankingBinding, kind: Int) : this(binding, null, null, kind)

    constructor(keyOf: (Any?) -> Any?, items: List<*>, kind: Int) : this(null, keyOf, items, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): R = when (kind) {
        10 -> keyOf!!(items!![arg as Int])
        else -> binding!!.root.requestLayout()
    } as R
}

/**
 * Posted by the tiered ranking page once its view is built (kind 8): no body is in the tree (GUESS,
 * the plainest use of the page's userId argument): the list scrolls to the signed-in user's row.
 */
class BindingPostAction(
    private val fragment: TieredRankingFragment2,
    private val binding: RankingBinding,
    private val kind: Int,
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val position = binding.userList.dataSet.indexOfFirst { (it as? RankingUser)?.id == fragment.userId }
        if (position >= 0) {
            binding.userList.scrollToPosition(position)
        }
    }
}

/** The tier tabs' listener: the selected tab's tier goes to the page (onChangeSelectedCategory). */
class CategoryTabListener(
    private val kind: Int,
    private val listener: (TieredRankingSwitches) -> Unit,
    private val categories: List<TieredRankingSwitches>,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        categories.getOrNull(tab.position)?.let(listener)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}

/** The tiered ranking page's view-state collection (kind 1): TieredRankingFragment2.collectTeams. */
class ViewStateCollector(
    private val fragment: TieredRankingFragment2,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.collectTeams()
    }
}

/**
 * ComposeLambdaDispatcher3 kind 27's content: the category switcher, All and Movies with the page's
 * tier selected (CategorySwitcher is in no file of the tree: the plainest row of the two labels).
 */
fun tierSwitcherContent(current: TieredRankingSwitches, onSelect: (TieredRankingSwitches) -> Unit): @Composable () -> Unit = {
    TierSwitcher(listOf(TieredRankingSwitches.All, TieredRankingSwitches.Movies), current, onSelect)
}

@Composable
fun TierSwitcher(options: List<TieredRankingSwitches>, current: TieredRankingSwitches, onSelect: (TieredRankingSwitches) -> Unit) {
    var selected by remember { mutableStateOf(current) }
    Row {
        for (option in options) {
            Text(
                stringResource(option.labelId),
                Modifier.clickable {
                    selected = option
                    onSelect(option)
                }.padding(12.dp),
                fontWeight = if (option == selected) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}

/** A ComposeView's content given as a composable lambda instance: the view's composition calls it with its composer. */
fun ComposeView.setContent(content: ComposableLambda) {
    setContent { content.invoke(currentComposer, 0) }
}

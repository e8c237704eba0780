package unnamed

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import org.json.JSONObject
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveTeam
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.widget.ItemType
import tv.quasalia.widget.TeamRankingListView

/*
 * The event details' team ranking page (TieredRankingFragment, its list TeamRankingListView and its view model
 * TeamRankingViewModel): the names they call that no file of the tree holds. Where a body is in no file the
 * plainest working form is written from the callers (GUESS, said at each).
 */

/** ConfigurableDispatcher.throwUnsupportedOperation typed as Kotlin's Nothing, for the list view's `when` values (TeamRankingListView's import). */
object UnsupportedBranch {
    fun throwUnsupportedOperation(): Nothing = throw NoWhenBranchMatchedException()
}

/** The list view's row holder type (DataRecyclerView's holders are ViewBindings). */
typealias DataViewHolder = ViewBinding

/** A compose row of the team ranking list (team rows and the event banner). */
class ComposeItemHolder(@JvmField val composeView: ComposeView?) : ViewBinding {
    override fun getRoot(): View = composeView!!
}

/** The team ranking list's tier switch row. */
class SwitchListHolder(@JvmField val composeView: ComposeView?) : ViewBinding {
    override fun getRoot(): View = composeView!!
}

/** What the team ranking list tells (TeamRankingController implements it): a tier switch, a team tapped at a row. */
interface TeamRankingListener : StateObserver {
    fun applySwitches(uiSwitches: TieredRankingSwitches)
    fun showTeam(team: LiveTeam)
}

/** TeamRankingListView.listener's type. */
typealias TeamListener = TeamRankingListener

/**
 * A team's row (GUESS: no body in the tree): its rank, its colour, its name and its points; a tap tells the
 * list's listener the row and the team.
 */
fun TeamRowContent(team: LiveTeam, view: TeamRankingListView, isLast: Boolean, isFirst: Boolean, position: Int): @Composable () -> Unit = {
    // The tap (ActionTask's last kind): the row goes to the list's listener, then the team.
    val onTap = ActionTask(view, position, team, 4)
    TeamRankingRow(team) { onTap.invoke() }
}

@Composable
fun TeamRankingRow(team: LiveTeam, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(team.rank.toString(), Modifier.padding(end = 12.dp), fontWeight = FontWeight.Bold)
        Box(Modifier.size(12.dp).background(Color(team.color)))
        Text(team.name, Modifier.weight(1f).padding(horizontal = 12.dp))
        Text(team.score.toString(), fontWeight = FontWeight.Bold)
    }
}

/** ComposeLambdaDispatcher3 kind 29 (its default kind): the ranking's event banner row, the event's banner image. */
fun eventBannerContent(event: LiveEvent): @Composable () -> Unit = {
    RecruitStatusViews.BannerImage(event.banner, UiBuilders.withSymmetricPadding(Modifier, 5.0F, 8.0F), null, currentComposer, 48, 4)
}

/**
 * R8-merged lambdas by kind. 10: TeamRankingViewModel's "teams" mapping (a team ranked by its place, counted
 * in the holder, appended as a Team row). 9: TeamRankingListView's tier switch row (the plainest TierSwitcher
 * of the row's tiers, the page's tier selected; a choice goes to the list's listener, and that tier's ranking is asked for).
 */
class ContentLambda3(private val first: Any?, private val second: Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind == 9) {
            val item = first as TeamRankingListView.Item
            val view = second as TeamRankingListView
            val content: Any = tierSwitchListContent(item.data as List<TieredRankingSwitches>, view)
            return (content as (Any?, Any?) -> Any?).invoke(p1, p2)
        }
        val counter = first as IntHolder
        val rows = second as MutableList<Any?>
        val team = LiveTeam((p1 as Int) + 1, p2 as JSONObject)
        counter.value++
        rows.add(TeamRankingListView.Item.Team(ItemType.Team).also { it.data = team })
        return Unit
    }
}

fun tierSwitchListContent(tiers: List<TieredRankingSwitches>, view: TeamRankingListView): @Composable () -> Unit = {
    val page = (view.listener as? TeamRankingController)?.state
    TierSwitcher(tiers, page?.rankingSwitches ?: TieredRankingSwitches.All) { tier ->
        view.listener?.applySwitches(tier)
        // The chosen tier's ranking replaces the one shown, as the page's pull and resume ask for the shown tier's.
        page?.let { FragmentTask(it, it, 8)(it.requireActivity()) }
    }
}

/** The team ranking page's state: its load state, the list's rows and how many teams the answer had. */
data class TeamRankingUiState(val loadState: LoadState5, val items: List<Any?>, val teamCount: Int)

/** The request's states (JsonSource kinds): not asked yet, asking (the last answer kept), answered, failed (the last answer kept). */
object InitialJson : JsonSource() {
    override fun toJson(): JSONObject? = null
}

class LoadingJson(private val json: JSONObject?) : JsonSource() {
    override fun toJson(): JSONObject? = json
}

class LoadedJson(private val json: JSONObject) : JsonSource() {
    override fun toJson(): JSONObject = json
}

class FailedJson(private val json: JSONObject?) : JsonSource() {
    override fun toJson(): JSONObject? = json
}

/**
 * The team ranking's request (TeamRankingViewModel.viewModel; no body in the tree, GUESS): status is its state,
 * load asks for the event's teams ranking (the movie teams ranking for the Movies tier) through the app's client.
 */
class StatusRequest(private val eventId: Long) {
    private val client = ApiClient2(AppContextHolder.getApp())
    private val source = MutableStateFlow<JsonSource>(InitialJson)

    @JvmField
    val status = BoolStateHolder<JsonSource>(source)

    fun load(movies: Boolean) {
        source.value = LoadingJson(source.value.toJson())
        val callback = object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                source.value = LoadedJson(result as? JSONObject ?: JSONObject())
            }

            override fun onError(error: ApiError) {
                source.value = FailedJson(source.value.toJson())
            }
        }
        if (movies) client.getEventMovieTeamsRanking(eventId, callback) else client.getEventTeamsRanking(eventId, callback)
    }
}

/**
 * A view model's mapped flow by kind; 2: TeamRankingViewModel's request state as its ui state (toUiState); 0: the
 * medal history's state as its list shows it (MedalHistorySource.toUiState); any other kind passes the values on.
 */
class ViewModelFlow(private val holder: Flow<*>, private val owner: Any, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        holder.collect {
            collector.emit(
                when (kind) {
                    2 -> (owner as TeamRankingViewModel).toUiState(it as JsonSource)
                    0 -> (owner as MedalHistorySource).toUiState(it as MedalHistoryState)
                    else -> it
                }
            )
        }
    }
}

/** SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis) in the call form of the Java view models. */
class SharingConfig(stopTimeoutMillis: Long, replayExpirationMillis: Long) :
    SharingStarted by SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)

/**
 * What TieredRankingFragment's parent fragment or activity provides as the page's ranking view: the host's own
 * team ranking view, to which it hands the page's calls on (EventDetailsActivity: its EventDetailsItems' TeamRankingPresenter).
 */
interface PodcastEpisodeProvider : RankingView {
    val rankingView: RankingView

    override var row: Int
        get() = rankingView.row
        set(value) { rankingView.row = value }
    override fun onShown() = rankingView.onShown()
    override fun getEvent(): LiveEvent = rankingView.event
    override fun setEvent(event: LiveEvent) = rankingView.setEvent(event)
    override fun setSwitches(switches: TieredRankingSwitches) = rankingView.setSwitches(switches)
    override fun setTeam(team: LiveTeam) = rankingView.setTeam(team)
}

/** TieredRankingFragment's view model owner (kind 29, GUESS): the page itself. */
fun ViewModelOwnerProducer(fragment: TieredRankingFragment, kind: Int): () -> ViewModelStoreOwner = { fragment }

/** The page's view model, the one its `by viewModels` holds (same owner, same key). */
fun teamRankingViewModel(fragment: TieredRankingFragment): TeamRankingViewModel =
    ViewModelProvider(fragment, ViewModelFactoryProducer(fragment, 2)())[TeamRankingViewModel::class.java]

/** ViewModelFactoryProducer kind 2's view model: the page's event and its teams ranking request. */
fun teamRankingViewModelOf(fragment: TieredRankingFragment) = TeamRankingViewModel(fragment.event, StatusRequest(fragment.event.id))

/** Posted on every resume of the team ranking page (kind 8; no body in the tree, GUESS): the ranking of the shown tier is asked for again. */
class FragmentTask(private val fragment: TieredRankingFragment, private val owner: Any, private val kind: Int) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        teamRankingViewModel(fragment).viewModel.load(fragment.rankingSwitches == TieredRankingSwitches.Movies)
    }
}

/**
 * The team ranking page's state collection (kind 1; no body in the tree, GUESS): while the view is started each
 * state's rows go to the list, and the refresh spinner shows while the request runs.
 */
class RankingCollector(
    private val fragment: TieredRankingFragment,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = DataBindingUtil.getBinding<TeamRankingPresenter2>(fragment.requireView()) ?: return
        val viewModel = teamRankingViewModel(fragment)
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect { value ->
                val state = value as TeamRankingUiState
                binding.rankingList.setData(state.items)
                binding.updateLoading(state.loadState == LoadState5.LOADING)
            }
        }
    }
}

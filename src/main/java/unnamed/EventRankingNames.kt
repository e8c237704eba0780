package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import tv.quasalia.android.R
import tv.quasalia.android.UserActivity
import tv.quasalia.android.event.EventUserRankingFragment
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.util.mapEachObjectIndexed

/**
 * Where an event's user ranking is shown: the running event's details page, the finished event's, and the
 * event detail dialog. The callers name it RankingUseCase (EventUserRankingFactory), EventRankingUsagePurpose
 * (EventUserRankingFragment), AnalyticsScreen (EventDetailPagerAdapter) and EventDisplayMode/RankingEntryPoint
 * (left-out files); no enum is in the tree (GUESS: the three values the callers use).
 */
enum class RankingUseCase {
    EVENT_DETAIL_FULLPAGE_CURRENT,
    EVENT_DETAIL_FULLPAGE_RESULT,
    EVENT_DETAIL_DIALOG,
}

typealias EventRankingUsagePurpose = RankingUseCase

/** EventDetailPagerAdapter's (Java) name for the use cases its two ranking pages pass. */
object AnalyticsScreen {
    @JvmField
    val EVENT_DETAIL_FULLPAGE_CURRENT = RankingUseCase.EVENT_DETAIL_FULLPAGE_CURRENT

    @JvmField
    val EVENT_DETAIL_FULLPAGE_RESULT = RankingUseCase.EVENT_DETAIL_FULLPAGE_RESULT
}

/** The fragments' ComposeView strategies (ComposeViewStrategy.standard: disposed with the view tree's lifecycle). */
typealias CompositionStrategies = ComposeViewStrategy

/** The app's Compose theme (TheOneAndOnlyTheme). */
@Composable
fun QuasaliaTheme(content: @Composable () -> Unit) {
    TheOneAndOnlyTheme(content)
}

/**
 * An event's user ranking (EventUserRankingFragment's view model; no body in the tree, GUESS: the plainest
 * form). It loads the ranking through the app's client when created and again on each switch: All asks for
 * the event's users ranking, Movies for its movie users ranking (the paths the first commit's ranking
 * requests use). Each answer's "users" are ranked in their order.
 */
class EventRankingViewModel(private val client: ApiClient2, private val event: LiveEvent) : ViewModel() {
    /** The ranked users (null until the first answer) and whether the last request failed. */
    data class State(val users: List<RankingUser>? = null, val error: Boolean = false)

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    /** The ranking shown: All, or Movies (scores are then the movie scores). */
    var tieredRankingSwitch: TieredRankingSwitches = TieredRankingSwitches.All
        private set

    /** The query of the last load (RankingRefreshAction asks for it again, read when it runs). */
    val loading: MutableState<LoadingData> = mutableStateOf(LoadingData(tieredRankingSwitch))

    init {
        load()
    }

    fun updateSwitch(switch: TieredRankingSwitches) {
        tieredRankingSwitch = switch
        load()
    }

    /** Loads the ranking for [query]; with [force] also when it is the one shown. */
    fun loadRanking(query: TieredRankingSwitches, force: Boolean) {
        if (force || query != tieredRankingSwitch || state.value.users == null) {
            tieredRankingSwitch = query
            load()
        }
    }

    fun load() {
        loading.value = LoadingData(tieredRankingSwitch)
        val url = if (tieredRankingSwitch == TieredRankingSwitches.Movies) {
            IdPathBuilder.apiUrl(event.id, "/v5/live/event/", "/movie/users/ranking")
        } else {
            IdPathBuilder.apiUrl(event.id, "/v3/live/event/", "/users/ranking")
        }
        client.execute(url, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                val ranked = (result as? JSONObject)?.optJSONArray("users").mapEachObjectIndexed { i, user -> RankingUser.fromJson(user, i + 1) }
                mutableState.value = State(ranked)
            }

            override fun onError(error: ApiError) {
                mutableState.value = mutableState.value.copy(error = true)
            }
        })
    }
}

/** The query a ranking load asks for (the switch shown), held while it loads and after it failed. */
class LoadingData(@JvmField val query: TieredRankingSwitches)

/**
 * EventUserRankingFragment's view model factory: the ranking of [event] through the app's client. The use
 * case and the target user are the fragment's to show (its binding), the list is the same for each.
 */
class EventRankingViewModelFactory(
    private val event: LiveEvent,
    useCase: RankingUseCase,
    targetUser: EventUserRankingFragment.RankingTargetUser?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EventRankingViewModel(ApiClient2(AppContextHolder.getApp()), event) as T
}

/**
 * The event's user ranking (no body in the tree, GUESS: the plainest list): one EventRankingSimpleCell per
 * ranked user, its bar measured against the top score, its tap the user's page; nothing until the first answer; after a failed
 * request the error message, whose tap asks again.
 */
@Composable
fun EventRankingBottomSheet(viewModel: EventRankingViewModel) {
    val state by viewModel.state.collectAsState()
    val users = state.users
    if (users == null) {
        if (state.error) {
            // The error's tap loads the held query again (the fragment's RankingRefreshAction).
            val fragment = FragmentManager.findFragment<EventUserRankingFragment>(LocalView.current)
            val refresh = remember(fragment) { RankingRefreshAction(fragment, viewModel.loading, 0) }
            Text(
                text = stringResource(R.string.common_error_message),
                modifier = Modifier.clickable { refresh.invoke() }.padding(16.dp),
            )
        }
        return
    }
    val movies = viewModel.tieredRankingSwitch == TieredRankingSwitches.Movies
    val scoreOf = { user: RankingUser -> if (movies) user.movieScore else user.score }
    val maxScore = users.maxOfOrNull(scoreOf) ?: 0L
    val context = LocalContext.current
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(users, key = { it.id }) { user ->
            // A row's tap opens its user's page, as the ranking rows' handler does (the cell's
            // ConfigHolder6.handleGridClick -> onRankedUserClick).
            EventRankingSimpleCell(
                EventRankingCellState(user.id, user.profileImagePath, user.name, scoreOf(user), user.rank, maxScore),
                { context.startActivity(UserActivity.createIntent(context, user.id)) },
                null,
            )
        }
    }
}

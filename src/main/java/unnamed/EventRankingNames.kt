package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.Box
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
import android.content.Context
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
import tv.quasalia.service.data.User
import tv.quasalia.service.data.streamerrank.StreamerRank
import tv.quasalia.widget.user.EventRankingUserListView
import tv.quasalia.widget.user.RankHeaderContent
import tv.quasalia.widget.user.TieredSwitchContent
import ui.PersonalRankSeparatorContent
import ui.RankingResultHeaderContent
import tv.quasalia.util.mapEachObjectIndexed

/**
 * Where an event's user ranking is shown: the running event's details page, the finished event's, and the
 * event detail dialog. The callers name it RankingUseCase (EventUserRankingFactory), EventRankingUsagePurpose
 * (EventUserRankingFragment), AnalyticsScreen (EventDetailPagerAdapter), EventDisplayMode (EventRankingUserListView) and RankingEntryPoint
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
class EventRankingViewModel(private val client: ApiClient2, val event: LiveEvent, val useCase: RankingUseCase) : ViewModel() {
    /** The ranked users (null until the first answer), the answer they came in and whether the last request failed. */
    data class State(val users: List<RankingUser>? = null, val error: Boolean = false, val ranking: JSONObject? = null)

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
        val query = tieredRankingSwitch
        loading.value = LoadingData(query)
        val url = if (tieredRankingSwitch == TieredRankingSwitches.Movies) {
            IdPathBuilder.apiUrl(event.id, "/v5/live/event/", "/movie/users/ranking")
        } else {
            IdPathBuilder.apiUrl(event.id, "/v3/live/event/", "/users/ranking")
        }
        client.execute(url, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                if (query != tieredRankingSwitch) return
                val ranked = (result as? JSONObject)?.optJSONArray("users").mapEachObjectIndexed { i, user -> RankingUser.fromJson(user, i + 1) }
                mutableState.value = State(ranked, ranking = result as? JSONObject)
            }

            override fun onError(error: ApiError) {
                if (query != tieredRankingSwitch) return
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
    private val useCase: RankingUseCase,
    targetUser: EventUserRankingFragment.RankingTargetUser?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EventRankingViewModel(ApiClient2(AppContextHolder.getApp()), event, useCase) as T
}

/**
 * The event's user ranking (no body in the tree, GUESS): the first commit's event ranking list
 * (EventRankingUserListView) builds the rows from the answer (the banner, the tier switches or the dialog's
 * separator, the result header, the users) and its listener takes the taps: a user's opens the user's page, a
 * tier's loads that ranking, the dialog banner's opens the event. Each user row is an EventRankingSimpleCell,
 * its bar measured against the top score. Nothing until the first answer; after a failed request the error
 * message, whose tap asks again.
 */
@Composable
fun EventRankingBottomSheet(viewModel: EventRankingViewModel) {
    val state by viewModel.state.collectAsState()
    val ranking = state.ranking
    if (ranking == null) {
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
    val context = LocalContext.current
    val list = remember(viewModel) { EventRankingUserListView(context).apply { listener = RankingListListener(context, viewModel) } }
    val rows = EventRankingUserListView.Item.buildFlatItems(viewModel.event, ranking, viewModel.useCase, movies).first
    val scoreOf = { user: RankingUser -> if (movies) user.movieScore else user.score }
    val maxScore = rows.mapNotNull { it.payload as? RankingUser }.maxOfOrNull(scoreOf) ?: 0L
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        itemsIndexed(rows) { index, row ->
            when (row) {
                is EventRankingUserListView.Item.Banner -> eventBannerContent(row.payload as LiveEvent)()
                is EventRankingUserListView.Item.DialogBanner -> Box(Modifier.clickable { list.listener?.onEventBannerClicked(row.payload as LiveEvent) }) {
                    eventBannerContent(row.payload as LiveEvent)()
                }
                is EventRankingUserListView.Item.TieredRankingSwitchListItems ->
                    @Suppress("UNCHECKED_CAST") TieredSwitchContent(row.payload as List<TieredRankingSwitches>, list)
                is EventRankingUserListView.Item.RankHeader -> RankHeaderContent(row.payload as StreamerRank)
                is EventRankingUserListView.Item.RankingResultHeader -> RankingResultHeaderContent()
                is EventRankingUserListView.Item.PersonalRankSeparator -> PersonalRankSeparatorContent()
                else -> {
                    val user = row.payload as RankingUser
                    // As the list's user rows: the row's place first, then its user.
                    EventRankingSimpleCell(
                        EventRankingCellState(user.id, user.profileImagePath, user.name, scoreOf(user), user.rank, maxScore),
                        { list.listener?.run { onItemPositionSelected(index); onUserSelected(User(user.id, user.name, profileImagePath = user.profileImagePath)) } },
                        null,
                    )
                }
            }
        }
    }
}

/** The ranking list's listener: a user's page, the chosen tier's ranking, the banner's event. */
private class RankingListListener(private val context: Context, private val viewModel: EventRankingViewModel) : EventRankingUserListView.Listener {
    /** The place of the row last tapped. */
    var selectedPosition = -1

    override fun onUserSelected(user: User) = context.startActivity(UserActivity.createIntent(context, user.id))

    override fun onTierSelected(tier: TieredRankingSwitches) = viewModel.updateSwitch(tier)

    override fun onItemPositionSelected(position: Int) {
        selectedPosition = position
    }

    override fun onEventBannerClicked(event: LiveEvent) = context.startActivity(createEventIntent(context, event.id, EventDetailsPage.Summary))
}

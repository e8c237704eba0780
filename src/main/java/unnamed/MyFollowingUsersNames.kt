package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.quasalia.R
import tv.quasalia.android.MyFollowingUsersActivity
import tv.quasalia.service.data.MyPageFollow
import tv.quasalia.service.data.MyPageFollowUser
import tv.quasalia.service.data.moshi.adapter.IntBoolJsonAdapter
import tv.quasalia.util.showNetworkErrorToast
import tv.quasalia.util.showSuccessToast
import kotlin.coroutines.resume

// The names MyFollowingUsersActivity (the my page's follows list, a Compose screen) uses that no
// file of the tree holds. GUESS bodies (the list's composable, the view model, the request path)
// unless a merged holder's kind is named: UiEventCollector kind 12 (the effects), MultiLambdaDispatcher
// kinds 12/13 (the content and the follow toggle), SwitchLambda4 kind 2 / TaggedInvoker kind 28
// (a row's tap, back), ProviderFactory kind 21 (ViewModelFactories), PagedSourceLoader kind 2 (a page).

/** ProviderFactory kind 21's and MultiLambdaDispatcher kind 12's names of the screen's view model. */
typealias FollowingUsersViewModel = MyFollowingUsersViewModel
typealias MyFollowListUserViewModel = MyFollowingUsersViewModel

/** The answer to a follow toggle (UiEventCollector kind 12 shows it as a toast). */
sealed class FollowActionEvent
class FollowActionSucceededEvent(@JvmField val followed: Boolean) : FollowActionEvent()
object FollowActionFailedEvent : FollowActionEvent()

/**
 * The follows list's state: the signed-in user's followed users in [uiState]'s order, a page (40)
 * at a time (GET /v5/mypage/follows, sort + cursor: PagedSourceLoader kind 2's fetchFollows, whose
 * path is in no file: GUESS), and the follow toggle of a row (MultiLambdaDispatcher kind 13:
 * POST /v3/user/{id}/follow or /unfollow), answered on [uiEvents].
 */
class MyFollowingUsersViewModel(private val api: ApiClient2) : ViewModel() {
    val uiState = MutableStateFlow(MyFollowingUsersUiState(FollowingSortOrder.TIME))
    val users = MutableStateFlow<List<MyPageFollowUser>>(emptyList())
    val isLoading = MutableStateFlow(false)
    val isError = MutableStateFlow(false)
    private var cursor: String? = ""
    private val events = Channel<FollowActionEvent>(Channel.BUFFERED)
    val uiEvents: Flow<FollowActionEvent> = events.receiveAsFlow()
    private var loadJob: Job? = null

    init {
        reload()
    }

    /** ConstantCallback kinds 4/5: the chosen order reloads the list from its start. */
    fun setSortBy(order: FollowingSortOrder) {
        if (uiState.value.sortBy == order) return
        uiState.value = MyFollowingUsersUiState(order)
        reload()
    }

    /** The list from its start; a page still loading for the old order is dropped. */
    fun reload() {
        loadJob?.cancel()
        isLoading.value = false
        cursor = ""
        users.value = emptyList()
        loadMore()
    }

    /** The next page, unless one is loading or none is left (a null cursor). */
    fun loadMore() {
        val from = cursor ?: return
        if (isLoading.value) return
        isLoading.value = true
        loadJob = viewModelScope.launch {
            val page = fetchFollows(from, uiState.value.sortBy)
            isError.value = page == null
            if (page != null) {
                users.value = users.value + page.follows
                cursor = page.cursor?.takeIf { it.isNotEmpty() }
            }
            isLoading.value = false
        }
    }

    private suspend fun fetchFollows(cursor: String, order: FollowingSortOrder): MyPageFollow? = suspendCancellableCoroutine { continuation ->
        val url = ApiClient2.newApiUrlBuilder("/v5/mypage/follows")
            .addQueryParameter("sort", order.name.lowercase())
            .addQueryParameter("cursor", cursor)
            .build()
        api.execute(url, object : ResultCallback6<JSONObject?> {
            override fun onSuccess(result: JSONObject?) {
                continuation.resume(runCatching { adapter.fromJson(result.toString()) }.onFailure { ErrorLogger.log(it, null) }.getOrNull())
            }

            override fun onError(error: ApiError?) {
                continuation.resume(null)
            }
        })
    }

    /** UpdateFollowStateTask: follows or unfollows the user; the row shows the answer. */
    fun updateFollowState(user: MyPageFollowUser, follow: Boolean) {
        val url = ApiClient2.newApiUrlBuilder("/v3/user/${user.id}/" + if (follow) "follow" else "unfollow").build()
        api.post(url, null, object : ResultCallback6<JSONObject?> {
            override fun onSuccess(result: JSONObject?) {
                unfollowedIds.value = if (follow) unfollowedIds.value - user.id else unfollowedIds.value + user.id
                events.trySend(FollowActionSucceededEvent(follow))
            }

            override fun onError(error: ApiError?) {
                events.trySend(FollowActionFailedEvent)
            }
        })
    }

    /** The ids unfollowed on this screen (their rows offer Follow again). */
    val unfollowedIds = MutableStateFlow<Set<Long>>(emptySet())

    private companion object {
        val adapter by lazy {
            Moshi.Builder().add(IntBoolJsonAdapter()).addLast(KotlinJsonAdapterFactory()).build().adapter(MyPageFollow::class.java)
        }
    }
}

/** The screen's effects collector (UiEventCollector kind 12): a follow toggle's answer as a toast. */
class MyFollowingUsersEffects(private val activity: MyFollowingUsersActivity, private val unused: Any?, private val kind: Int) :
    suspend (FollowActionEvent) -> Unit {
    override suspend fun invoke(event: FollowActionEvent) {
        when (event) {
            is FollowActionSucceededEvent -> showSuccessToast(activity as Context, if (event.followed) R.string.follow_success else R.string.unfollow_success)
            is FollowActionFailedEvent -> showNetworkErrorToast(activity, null)
        }
    }
}

/** The effects' flow: each value goes through [action] on its way (R8's merged flow operator, kind 3). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <T> FlowTransform(upstream: Flow<T>, action: suspend (T) -> Unit, kind: Int): Flow<T> = upstream.onEach(action)

/**
 * The follows list (ComposeMedalUiUtils.followUserList): back, the two orders, a row per followed
 * user (tap: [onItem]; its button unfollows / follows again), the next page when the end shows.
 */
@Composable
fun FollowUserList(viewModel: MyFollowingUsersViewModel, onItem: (MyPageFollowUser) -> Unit, onBack: () -> Unit) {
    val users by viewModel.users.collectAsState()
    val state by viewModel.uiState.collectAsState()
    val unfollowed by viewModel.unfollowedIds.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val error by viewModel.isError.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onBack, Modifier.testTag("my_following_back")) { Text(stringResource(R.string.my_following_back)) }
            Text(stringResource(R.string.title_follows))
        }
        Row(Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(state.sortBy == FollowingSortOrder.TIME, { viewModel.setSortBy(FollowingSortOrder.TIME) },
                { Text(stringResource(R.string.my_following_sort_time)) })
            FilterChip(state.sortBy == FollowingSortOrder.NOTIFICATION_STATUS, { viewModel.setSortBy(FollowingSortOrder.NOTIFICATION_STATUS) },
                { Text(stringResource(R.string.my_following_sort_notification)) })
        }
        if (error) {
            // A failed page: tapping retries the list from its start.
            TextButton(viewModel::reload, Modifier.testTag("my_following_retry")) {
                Text(stringResource(R.string.common_network_error_message) + " " + stringResource(R.string.common_retry))
            }
        } else if (users.isEmpty() && !loading) {
            Text(stringResource(R.string.my_following_empty), Modifier.padding(16.dp))
        }
        LazyColumn(Modifier.fillMaxWidth().testTag("my_following_list")) {
            itemsIndexed(users, key = { _, user -> user.id }) { index, user ->
                if (index == users.lastIndex) {
                    LaunchedEffect(users.size) { viewModel.loadMore() }
                }
                Row(Modifier.fillMaxWidth().testTag("my_following_user_${user.id}").clickable { onItem(user) }.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(user.name, Modifier.weight(1f))
                    if (user.id in unfollowed) {
                        Button({ viewModel.updateFollowState(user, true) }, Modifier.testTag("my_following_follow_${user.id}")) {
                            Text(stringResource(R.string.my_following_follow))
                        }
                    } else {
                        OutlinedButton({ viewModel.updateFollowState(user, false) }, Modifier.testTag("my_following_follow_${user.id}")) {
                            Text(stringResource(R.string.my_following_following))
                        }
                    }
                }
            }
        }
    }
}

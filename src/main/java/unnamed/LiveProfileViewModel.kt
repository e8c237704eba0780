package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.FormBody
import org.json.JSONObject
import tv.quasalia.R
import tv.quasalia.service.data.User
import kotlin.coroutines.resume

/**
 * The live profile sheet's model (LiveProfileDialog imports it as ProfileViewModel: the other
 * version's ProfileViewModel, nested in the left-out LiveProfileDialogFragment2, is another shape).
 * Its body is in no file of the tree: written from the dialog's calls in the plainest working form
 * (GUESS). The sheet shows the target user's profile (GET /v4/user/{target}/profile through the
 * app's client) as the signed-in viewer sees it; the dialog sets the role flags, the compose areas
 * draw them and hand taps to [onAction] (ProfileActionHandler).
 */
class LiveProfileViewModel(context: Context) : ViewModel() {
    private val client = ApiClient2(context.applicationContext)

    /** The loaded profile: its user (the one the relation events are compared with). */
    class Profile {
        val user = MutableLiveData<User>()
    }

    val profile = Profile()

    /** The shown user; the relation events set the changed user again. */
    val user: MutableLiveData<User> get() = profile.user

    val headerBackground = MutableLiveData<BgModel>()
    val topGradient = MutableLiveData<BgModel>()
    val bottomGradient = MutableLiveData<BgModel>()

    /** Whether the sheet is scrolled past its gradient's height (ScrollThresholdListener sets it). */
    @JvmField val scrolled = MutableLiveData(false)

    val privilegeLabel = MutableLiveData<String?>()
    val hasPrivilege = MutableLiveData(false)
    val isFollowing = MutableLiveData(false)
    val isManageable = MutableLiveData(false)
    val isReportable = MutableLiveData(false)
    val isBlockedByHost = MutableLiveData(false)

    /** Whether the viewer follows the live's host (a comment sheet's host relation). */
    val followsHost = MutableLiveData<Boolean>()
    var isRelationLoaded = false
    var isRelationAvailable = true

    /** The sheet's user actions (the dialog's ProfileActionHandler). */
    var onAction: ((ProfileAction, User) -> Unit)? = null

    private val closeChannel = Channel<Unit>(Channel.CONFLATED)
    val closeRequests: Flow<Unit> = closeChannel.receiveAsFlow()

    private val loaded = MutableStateFlow(false)
    val isLoaded: StateFlow<Boolean> = loaded

    /**
     * The broadcaster's live battle as the sheet's state: a [BattleState] while a battle runs, else
     * null (LiveRoomEventCollector sets it from the room's battle info; BroadcastEventCollector reads
     * its megaphone count).
     */
    @JvmField val uiState = MutableStateFlow<Any?>(null)

    fun updateBattleInfo(info: tv.quasalia.service.data.livebattle.LiveBattleInfo?) {
        uiState.value = info?.let { BattleState(it) }
    }

    /** A failed load's message, shown instead of the profile. */
    val error = MutableLiveData<String?>()

    private var hostUserId = 0L

    // Each set user (the load, a relation event) updates the follow flag the action area shows.
    private val followObserver = Observer<User> { isFollowing.value = it.isFollow }

    init {
        user.observeForever(followObserver)
    }

    suspend fun loadProfile(hostId: Long, targetId: Long) {
        hostUserId = hostId
        request("/v4/user/$targetId/profile", null)
            .onSuccess {
                user.value = User(it)
                loaded.value = true
            }
            .onFailure { error.value = it.message }
    }

    /** Whether the viewer follows the host: the host's profile answers it for the viewer. */
    suspend fun loadRelation(api: ApiClient2, hostId: Long) {
        isRelationAvailable = false
        api.sheetRequest("/v4/user/$hostId/profile", null)
            .onSuccess {
                followsHost.value = it.optBoolean("is_follow")
                isRelationLoaded = true
            }
        isRelationAvailable = !isRelationLoaded
    }

    /**
     * Removes [user] from the host's live (the live manager block, as the comment sheet's block
     * does) and closes the sheet when done.
     */
    fun kickUser(context: Context?, user: User) {
        val form = FormBody.Builder()
            .add("liver_user_id", hostUserId.toString())
            .add("blocked_user_id", user.id.toString())
            .build()
        viewModelScope.launch {
            request("/v5/live_manager/block", form)
                .onSuccess { closeChannel.send(Unit) }
                .onFailure { tv.quasalia.util.showErrorToast(context, R.string.entire_api_error_message) }
        }
    }

    private suspend fun request(path: String, form: FormBody?): Result<JSONObject> = client.sheetRequest(path, form)

    override fun onCleared() {
        user.removeObserver(followObserver)
    }
}

/** One GET (no form) or form POST through the app's client, answered as its JSON or the failure. */
private suspend fun ApiClient2.sheetRequest(path: String, form: FormBody?): Result<JSONObject> =
    suspendCancellableCoroutine { continuation ->
        val callback = object : ResultCallback6<Any?> {
            override fun onSuccess(answer: Any?) = continuation.resume(Result.success(answer as JSONObject))
            override fun onError(error: ApiError) = continuation.resume(Result.failure(RuntimeException("request failed: " + error.code)))
        }
        if (form == null) get(ApiClient2.buildApiUrl(path), callback) else post(ApiClient2.buildApiUrl(path), form, callback)
    }

/** The sheet's user actions. */
enum class ProfileAction {
    RELATION,
    KICK,
}

/** LiveProfileDialog's view model factory: the model with the app's client. */
class ProfileViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LiveProfileViewModel(fragment.requireContext()) as T
}

/**
 * A LiveData's current value as compose state, following it while composed; a value set again
 * counts as new (the relation events set the same user again, changed in place).
 */
@Composable
private fun <T> LiveData<T>.state(): T? {
    val state = remember(this) { mutableStateOf(value, neverEqualPolicy()) }
    DisposableEffect(this) {
        val observer = Observer<T> { state.value = it }
        observeForever(observer)
        onDispose { removeObserver(observer) }
    }
    return state.value
}

/** The sheet's profile area: the user's name, the viewer's privilege label, level and bio. */
@Composable
fun LiveProfileScreen(viewModel: LiveProfileViewModel) {
    val user = viewModel.user.state()
    val label = viewModel.privilegeLabel.state()
    val error = viewModel.error.state()
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (user == null) {
            Text(error ?: "…", Modifier.testTag("live_profile_state"))
            return@Column
        }
        Text(user.name, Modifier.testTag("live_profile_name"))
        if (viewModel.hasPrivilege.state() == true && label != null) {
            Text(label)
        }
        Text("Lv. ${user.level}")
        user.bio?.takeIf { it.isNotEmpty() }?.let { Text(it) }
    }
}

/**
 * The sheet's action area: the relation button (follow, or unblock for a blocked user; a followed
 * user shows the state) unless the user is the viewer, and the kick for a sheet that manages.
 */
@Composable
fun LiveProfileUserActionScreen(viewModel: LiveProfileViewModel) {
    val user = viewModel.user.state() ?: return
    val following = viewModel.isFollowing.state() == true
    val manageable = viewModel.isManageable.state() == true
    if (user.id == AuthTokenStore.current?.userId) return
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        when {
            user.isBlocking -> Button({ viewModel.onAction?.invoke(ProfileAction.RELATION, user) }, Modifier.testTag("live_profile_relation")) {
                Text(stringResource(R.string.live_profile_unblock))
            }
            following -> Text(stringResource(R.string.live_follow_label_following), Modifier.testTag("live_profile_relation"))
            else -> Button({ viewModel.onAction?.invoke(ProfileAction.RELATION, user) }, Modifier.testTag("live_profile_relation")) {
                Text(stringResource(R.string.live_follow))
            }
        }
        if (manageable) {
            TextButton({ viewModel.onAction?.invoke(ProfileAction.KICK, user) }) {
                Text(stringResource(R.string.live_kick_confirm))
            }
        }
    }
}

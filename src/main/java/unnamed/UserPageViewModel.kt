package unnamed

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.EventBus
import org.greenrobot.eventbus.Subscribe
import tv.quasalia.service.data.User
import tv.quasalia.service.data.myPage.UserPage
import tv.quasalia.service.log.EventContext
import tv.quasalia.util.map

class UserPageViewModel(
    val userRepository: UserRepository,
    accountRepository: AccountRepository,
    // INTERIM (left out: the tree's UgsvSelectionDispatcher is a merged loader/session class; restore when it is in): val ugsvSelectionDispatcher: UgsvSelectionDispatcher,
    val userPageRepository: UserPageRepository,
    // INTERIM (left out: EventRepository's tasks are in no file of the tree; restore when they are): val eventRepository: EventRepository,
) : BaseViewModel() {

    /**
     * Null until a footprint request succeeds, so the first call always sends one.
     */
    var lastUserId: Long? = null

    var user: User? = null

    var userId = -1L

    val isRequestError = MutableStateFlow(false)

    /**
     * Starts at 0, which equals View.VISIBLE, so progressBarVisible is TRUE until this changes.
     */
    val progressBarVisibility = MutableLiveData(0)
    val progressBarVisible =
        progressBarVisibility.map { if (it == View.VISIBLE) ConstantData.TRUE else ConstantData.FALSE }

    val divideLineVisible = MutableLiveData(false)

    val userPageState = MutableStateFlow(UserPage())

    val eventFlow = MutableSharedFlow<Any>()
    val events = eventFlow.asSharedFlow()

    /** The page's loads as they end (LoadSuccess with the user, LoadFailure with the error), for UserFlowCollector. */
    val userLoad = MutableSharedFlow<Any>(replay = 1)

    val eventChannel = Channel<Any>()
    val channelEvents = eventChannel.receiveAsFlow()

    /**
     * Eager sharing keeps these flows collecting from creation until the scope is cleared, so each
     * holds its initial value until userPageState is mapped.
     */
    val headerState = UserPageMapFlow(userPageState, 22)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val statusState = UserPageMapFlow(userPageState, 23)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val eventContextState = UserPageMapFlow(userPageState, 24)
        .stateIn(viewModelScope, SharingStarted.Eagerly, EventContextParam(EventContext.UserPage))
    val sectionState = UserPageMapFlow(userPageState, 25)
        .stateIn(viewModelScope, SharingStarted.Eagerly, SectionState())
    val recentVideosState = UserPageMapFlow(userPageState, 26)
        .stateIn(viewModelScope, SharingStarted.Eagerly, VideoListState(VideoSortType.RECENT))
    val popularVideosState = UserPageMapFlow(userPageState, 27)
        .stateIn(viewModelScope, SharingStarted.Eagerly, VideoListState(VideoSortType.POPULAR))

    // 클릭 중복 방지를 위한 플래그 (지금은 차단, 팔로우만 필요하다)
    val isLoading = MutableStateFlow(false)

    // INTERIM (its UserPageMapFlow/UserPageCombineFlow kind's body is in no file of the tree; restore when it is): val profileFlagsState = UserPageCombineFlow(userPageState, this, 15)
    //     .stateIn(viewModelScope, SharingStarted.Eagerly, ProfileFlags(false, false, false, false))
    val profileInfoState = UserPageMapFlow(userPageState, 28)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ProfileInfo(0, "", "", 0L, "", "", "", "", 0, 0, 0, 0, false, false, false, false, false, null, false,
                emptyList<Any>())
        )

    val accountObserver = AccountStateObserver(accountRepository)

    val extraState = UserPageMapFlow(userPageState, 29)
        .stateIn(viewModelScope, SharingStarted.Eagerly, ExtraProfileState())

    /**
     * The profile tab's names for these states (UserPageProfileFragment, UserPageLambda,
     * ClickActionHandler kind 4): the page (its streamer rank), the profile (the fan badge; the
     * holder its lambdas read) and the social links.
     */
    @JvmField
    val streamerRankFlow = userPageState
    @JvmField
    val statusFlow = profileInfoState
    @JvmField
    val uiState = BoolStateHolder(profileInfoState)
    @JvmField
    val linkedProfile = extraState

    /** The followers section's state (ViewUserFollowersBinding): the page's fan count and followers, as UserPageFlowMapper kind 5 maps them. */
    @JvmField
    val followersState = BoolStateHolder(userPageState.map { UserPageFollowersState(it.fanCount, it.followers) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, UserPageFollowersState(0, emptyList<Any>())))

    /**
     * Serializes recordFootprint so overlapping calls for the same id send one request.
     */
    val mutex = Mutex()

    init {
        // Paired with the unregister in onCleared; without it the bus would keep delivering to a
        // cleared view model.
        EventBus.getDefault().register(this)
    }

    /**
     * Records the visit to the given user's page once per user id; failures are only logged.
     */
    suspend fun recordFootprint(userId: Long) {
        mutex.withLock {
            if (lastUserId == userId) {
                return
            }
            val result = runCatching { userPageRepository.requestArchive(userId) }
            // A failure leaves lastUserId unchanged, so the next call for that id retries.
            if (result.isSuccess) lastUserId = userId
            result.exceptionOrNull()?.let {
                AppLogger.logException(it, "Failed to record footprint: userId=%s", userId)
            }
        }
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    fun resetLoadingState() {
        isLoading.value = false
    }

    @Subscribe
    fun onUserBlock(event: UserBlockEvent) {
        // Events for other users are ignored; loading is reset even on failure so the action can
        // be retried, but state changes only on success, taking the flag from the event's user.
        if (userPageState.value.userId == event.user.id) {
            resetLoadingState()
            if (event.success) {
                userPageState.value = userPageState.value.copy(isBlocking = event.user.isBlocking)
            }
        }
    }

    @Subscribe
    fun onUserUnblock(event: UserUnblockEvent) {
        if (userPageState.value.userId == event.user.id) {
            resetLoadingState()
            if (event.success) {
                userPageState.value = userPageState.value.copy(isBlocking = event.user.isBlocking)
            }
        }
    }

    @Subscribe
    fun onUserFollow(event: UserFollowEvent) {
        if (userPageState.value.userId == event.user.id) {
            resetLoadingState()
            if (event.success) {
                userPageState.value = userPageState.value.copy(isFollow = event.user.isFollow)
            }
        }
    }

    @Subscribe
    fun onUserUnfollow(event: UserUnfollowEvent) {
        if (userPageState.value.userId == event.user.id) {
            resetLoadingState()
            if (event.success) {
                userPageState.value = userPageState.value.copy(isFollow = event.user.isFollow)
            }
        }
    }

    @Subscribe
    fun onUserRemoveFan(event: UserRemoveFanEvent) {
        if (userPageState.value.userId == event.user.id) {
            resetLoadingState()
            if (event.success) {
                userPageState.value = userPageState.value.copy(isFan = event.user.isFan)
            }
        }
    }
}

/*
 * Builds the after-broadcast screen state from values saved in the SavedStateHandle, then fills it
 * in from repositories. The init block seeds a summary flow and a ranking and schedule flow, then
 * combines them with the content type and a stats flag into one eagerly shared stateFlow.
 * fetchViewerRanking and fetchTotalPoint write server results, and resetScheduleState clears the
 * dialog flag; every write goes through a compareAndSet retry loop.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tv.quasalia.android.broadcastfinishdialog.RankedViewerInfo
import tv.quasalia.service.data.LivePointRanking
import tv.quasalia.service.data.LiveSessionViewers
import tv.quasalia.service.data.User
import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility
import tv.quasalia.viewmodel.BroadcastFinishedRoomInfo
import tv.quasalia.viewmodel.ContentType

class BroadcastFinishedViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
    private val rankingRepository: ContractRepository,
    private val viewerRepository: CoroutineDelegate,
    private val pointRepository: SuspendingAdapter
) : BaseViewModel() {
    val roomInfo: BroadcastFinishedRoomInfo
    val liver: User?
    val sessionId: Long
    private val summaryState: MutableStateFlow<BroadcastSummary>
    @JvmField val scheduleState: MutableStateFlow<ViewerRankingState>
    val liveStatsFlag: MutableStateFlow<Boolean>
    @JvmField val stateFlow: StateFlow<Any?>
    val eventChannel: Channel<Any>
    val eventFlow: Flow<Any>
    @JvmField val pendingActions: LocalizedMessageState

    init {
        val info = savedStateHandle.get<BroadcastFinishedRoomInfo>("finish_info")
        // With no "finish_info" entry, a room with all flags false and all counts zero is used, so
        // roomInfo is never null.
        this.roomInfo = info ?: BroadcastFinishedRoomInfo(
            false, false, 0L, 0, 0, 0, false, 0L
        )
        this.liver = savedStateHandle.get<User>("liver")
        this.sessionId = roomInfo.liveSessionId


        var name = liver?.name

        // A missing liver and a liver without a name both give an empty display name.
        if (name == null) {
            name = ""
        }
        // A displayPoint of zero or below is shown as 0, so -5 becomes 0 while 120 stays 120;
        // archive visibility falls back to PUBLIC.
        this.summaryState = MutableStateFlow(
            BroadcastSummary(
                name,
                liver?.profileImagePath,
                if (roomInfo.displayPoint > 0) roomInfo.displayPoint else 0,
                roomInfo.commentsCount,
                roomInfo.elapsedSeconds,
                0,
                roomInfo.bonusCoin,
                roomInfo.hasLiveArchive,
                savedStateHandle.get<LiveArchiveVisibility>("archive_visibility") ?: LiveArchiveVisibility.PUBLIC,
                roomInfo.hasFanclub
            )
        )

        val enableSchedule = savedStateHandle.get<Boolean>("enable_schedule_feature") ?: false
        val scheduleCompleted = savedStateHandle.get<Boolean>("schedule_completed") ?: false
        // True only when the feature is enabled, not completed and the room has no schedule IDs;
        // enabled=true, completed=false, hasScheduleIds=false gives true, and flipping any one
        // gives false. Missing keys read as false.
        this.scheduleState = MutableStateFlow(
            ViewerRankingState(
                emptyList(),
                emptySet(),
                emptySet(),
                enableSchedule && !scheduleCompleted && !roomInfo.hasScheduleIds,
                false,
                true,
                false,
                false
            )
        )

        // Follows later writes to "content_type" on the handle, starting at LIVE_STATS.
        val contentType = savedStateHandle.getStateFlow("content_type", ContentType.LIVE_STATS)
        this.liveStatsFlag = MutableStateFlow(false)
        // Eagerly starts at creation; since all four sources are state flows, InitialUiState is
        // replaced almost at once.
        this.stateFlow = combine(contentType, summaryState, scheduleState, liveStatsFlag, StateCombiner(5, null))
            .stateIn(viewModelScope, SharingStarted.Eagerly, InitialUiState)
        // A default Channel() has no buffer, so send suspends until a collector takes the event,
        // and receiveAsFlow gives each event to one collector only.
        this.eventChannel = Channel()
        this.eventFlow = eventChannel.receiveAsFlow()
        this.pendingActions = LocalizedMessageState()

        // Launched last, once every field it may read through this is set.
        viewModelScope.launch(block = BroadcastFinishedTask(this, null, 2))
    }

    suspend fun fetchViewerRanking() {
        val result = viewerRepository.awaitDelay(this.roomInfo.liveSessionId)
        result.onSuccess { ranking ->
            ranking as LiveSessionViewers
            val users = ranking.users
            val rankedViewers = ArrayList<RankedViewerInfo>()
            for (user in users) {
                val imageUrl = user.profileImageUrl
                // A viewer without a profile image gets an empty URL.
                val displayUrl = imageUrl ?: ""
                val rankedViewer = RankedViewerInfo(user.score, user.id, user.name, displayUrl, user.isNewFollow, user.directMessageSendable.sendable)
                rankedViewers.add(rankedViewer)
            }
            // If another writer changed scheduleState between value and compareAndSet, the loop
            // rereads so that writer's flags are kept.
            while (true) {
                val current = scheduleState.value
                val newList = ArrayList(rankedViewers)
                val canSendDm = ranking.directMessageSendable.sendable
                val updated = current.copy(
                    rankedViewers = newList,
                    canSendDirectMessage = canSendDm
                )
                val success = scheduleState.compareAndSet(current, updated)

                if (success) break
            }
        }
        // On failure the state stays unchanged and only the error is logged.
        result.onFailure {
            logError(it, "Failed to fetch viewer ranking (sessionId: ${roomInfo.liveSessionId})")
        }
    }

    suspend fun fetchTotalPoint() {
        val result = pointRepository.getByTime(this.roomInfo.liveSessionId)
        result.onSuccess { ranking ->
            ranking as LivePointRanking
            val total = ranking.totalScore.toInt()
            while (true) {
                val current = summaryState.value
                val updated = current.copy(totalPoint = total)
                val success = summaryState.compareAndSet(current, updated)
                if (success) break
            }

            // Written only after a successful fetch, matching the value shown.
            savedStateHandle["total_point"] = total
        }
        result.onFailure {
            logError(it, "Failed to fetch total point (sessionId: ${roomInfo.liveSessionId})")
        }
    }

    /**
     * Already hidden leaves the flow as is, since state flows skip equal values.
     */
    fun resetScheduleState() {
        while (true) {
            val current = scheduleState.value
            val updated = current.copy(isScheduleDialogShown = false)
            val success = scheduleState.compareAndSet(current, updated)
            if (success) break
        }
    }
}

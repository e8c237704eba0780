/*
 * Holds the popup notice state for its screens as StateFlows for streaming users, notices, the
 * viewable notice count and a countdown target. FetchHandler.toStateFlow shares derived flows from
 * these in viewModelScope. fetchNotices loads recent notices, drops the result if the stored
 * request no longer matches, maps each notice to a PopupNoticeItem and resets the viewable count
 * to zero. setCountdownTarget stores a target and keeps at most one CountdownCoroutine running.
 * Construction immediately launches a StreamingUsersCollector.
 */
package unnamed
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine

import java.util.ArrayList

import tv.quasalia.service.data.StreamingUsers
import tv.quasalia.service.data.notice.PopupNotice
import tv.quasalia.service.data.notice.PopupNoticeOperationType
import tv.quasalia.util.PulseLiveData

class PopupNoticeViewModel(
    val popupRepository: PopupRepository,
    val settingsRepository: PopupShowPolicy,
    val userSession: StreamingUsersSource,
    val noticeCache: NoticeEventSource,
    val noticeRepository: PopupNoticeSource,
    @JvmField
    val streamingSource: VLiveModeRepository,
) : BaseViewModel() {

    @JvmField
    val alertLiveData = PulseLiveData<Any>()
    @JvmField
    val bannerLiveData = PulseLiveData<Any>()
    val alertQueue = ObservableHolder()
    val bannerQueue = ObservableHolder()
    val dismissEvents = ObservableHolder()
    val tapEvents = ObservableHolder()

    val streamingUsersState = StateFlowFactory.create<StreamingUsers?>(StreamingUsers())
    /**
     * Because sharing is started eagerly, the mapped users stay current even with no subscriber,
     * starting from an empty StreamingUsers.
     */
    val narchiveStreamingUsersFlow = FetchHandler.toStateFlow(
        MappedFlow(streamingUsersState, 10),
        viewModelScope,
        SharingStarted.Eagerly,
        StreamingUsers()
    )

    val popupNoticesState = StateFlowFactory.create(EmptyItemList.INSTANCE)
    val viewableNoticeCountState = StateFlowFactory.create(0)
    val viewableNoticeCountFlow = FetchHandler.toStateFlow(
        combine(popupNoticesState, viewableNoticeCountState, ChainedSuspendLambda(3, null, 1)),
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )

    val refreshSignalChannel = EntranceNavigator.newChannel(0, null, null, 7)
    val refreshSignalFlow = FetchHandler.asFlow(refreshSignalChannel)

    val countdownTargetState = StateFlowFactory.create<Long?>(null)
    val countdownMillisFlow = FetchHandler.toStateFlow(
        combine(countdownTargetState, streamingSource.vliveMode, DirectMessageMapper(3, null) as suspend (Any?, Any?) -> Any?),
        viewModelScope,
        SharingConfig(5000L, Long.MAX_VALUE),
        null
    )

    val isCountdownActiveFlow = FetchHandler.toStateFlow(
        SwitchingFlow(countdownMillisFlow, 10),
        viewModelScope,
        SharingConfig(5000L, Long.MAX_VALUE),
        false
    )

    var countdownJob: LaunchedJob? = null
    var lastFetchStart: Long? = null
    var lastFetchEnd: Long? = null
    var lastFetchCount: Int = 0

    init {
        val coroutineScope = viewModelScope
        ViewUtils2.launch(coroutineScope, null, null,
            StreamingUsersCollector(this, null, 0) as Function2<*, *, *>, 3)
    }

    /**
     * Loads the popup notices of the last two days and publishes them, but only while
     * [start] and [len] still match the last requested fetch.
     */
    suspend fun fetchNotices(start: Long, len: Int) {
        val now = System.currentTimeMillis()
        val result = noticeRepository.fetchPopupNotices(start, now, 172800000L)

        // A failed fetch returns early and leaves the previous notice list and count untouched.
        if (result is FailedResult) return

        val notices = result as List<PopupNotice>
        // The fetch above suspends. If lastFetchStart is unset, or start or len no longer match
        // the stored values, this result is dropped instead of overwriting newer notices.
        if (lastFetchStart == null || lastFetchStart != start || lastFetchCount != len) return

        val mapped = ArrayList<PopupNoticeItem>(CollectionUtils.sizeOrDefault(notices, 10))
        for (notice in notices) {
            val id = notice.id
            val title = notice.title
            val end = notice.end
            // Notices ending within the next two days are highlighted
            val level = if (now <= end && end <= 172800000L + now) NoticeLevel.Alert else NoticeLevel.Default
            val action = when (notice.operationType) {
                PopupNoticeOperationType.ENTRY -> NoticeAction.Primary
                PopupNoticeOperationType.DETAIL -> NoticeAction.Secondary
            }
            val note = notice.note
            // Kind 9 always uses the special image even when a banner is set. For other kinds, the
            // image is null if there is no banner.
            val image: NoticeImage? = if (notice.kind == 9) {
                SpecialNoticeImage.INSTANCE
            } else {
                val banner = notice.banner
                if (banner != null) BannerImage(banner) else null
            }
            val link = notice.link
            // Only ENTRY notices pass their end time into the item; DETAIL notices get null.
            val entryEnd = if (notice.operationType == PopupNoticeOperationType.ENTRY) notice.end else null
            mapped.add(PopupNoticeItem(id, title, level, action, note, image, link, entryEnd))
        }

        popupNoticesState.value = mapped
        // The count is reset with a compareAndSet retry loop, so zero is written even if the count
        // changes between the read and the write.
        while (true) {
            val count = viewableNoticeCountState.value
            if (viewableNoticeCountState.compareAndSet(count, 0)) break
        }
    }

    fun setCountdownTarget(target: Long?) {
        countdownTargetState.value = target
        // Any running countdown is cancelled first. A null target therefore just stops the
        // countdown, and a new target never leaves two running.
        countdownJob?.cancel(null)
        if (target == null) return

        val job = ViewUtils2.launch(
            viewModelScope,
            null, null,
            CountdownCoroutine(this, target, null, 8),
            3
        )
        countdownJob = job
    }
}

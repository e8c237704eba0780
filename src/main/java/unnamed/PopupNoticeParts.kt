package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import tv.quasalia.service.data.StreamingUsers

/**
 * The block PopupNoticeViewModel.setCountdownTarget launches for a new target user (kind 8): it loads that user's
 * V-Live mode into the view model's VLiveModeRepository, whose vliveMode the countdown flow combines with the
 * target (DirectMessageMapper kind 1: the mode's enabled flag once it is loaded for that user). A failed load
 * leaves the repository's saved mode as it was. (GUESS: the first commit names the block only by its kind.)
 */
class CountdownCoroutine(
    private val owner: PopupNoticeViewModel,
    private val userId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() {
        owner.streamingSource.fetchVliveMode(userId)
    }
}

/**
 * Where PopupNoticeViewModel loads its popup notices from (the first commit types it with the CompositeHelper
 * merge, which stays out of the build): the notices shown between [start] and [now] within [span] ms, as a
 * List<PopupNotice>, or a FailedResult when the load failed.
 */
interface PopupNoticeSource {
    suspend fun fetchPopupNotices(start: Long, now: Long, span: Long): Any?
}

/**
 * The notice cache whose events PopupNoticeViewModel follows (kind 0 of StreamingUsersCollector: the room info
 * events; the first commit types it with the CompositeHelper merge, which stays out of the build).
 */
interface NoticeEventSource {
    val events: Any?
}

/**
 * PopupNoticeViewModel's popup repository (its first constructor argument); the view model calls no member of it.
 */
interface PopupRepository

/**
 * Where PopupNoticeViewModel loads the streaming users from (StreamingUsersCollector kind 1 reloads them into the
 * view model's state on a room change): the users now streaming, or null when the load failed.
 */
interface StreamingUsersSource {
    suspend fun load(): StreamingUsers?
}

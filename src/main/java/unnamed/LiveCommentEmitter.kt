/*
 * Acts as a suspend block that waits one second and emits a collab-finish notice into the
 * broadcast view model's comment channel. It then waits another second and emits a system alert
 * built from the internet_alert_low_message string.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tv.quasalia.service.data.LiveComment

class LiveCommentEmitter(
    private val viewModel: LiveBroadcastActivity2,
) : suspend (CoroutineScope) -> Unit {
    /** The launched block's form (LiveRoomEventCollector kind 0): (activity, continuation). */
    constructor(viewModel: LiveBroadcastActivity2, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /**
     * The scope is ignored, and both delays are cancellable, so cancelling the launching scope
     * stops the emits.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(1000L)
        viewModel.broadcastViewModel.commentChannel.emit(LiveComment.fromCollabNoticeToFinish())

        delay(1000L)
        val str = viewModel.getString(R.string.internet_alert_low_message)
        viewModel.broadcastViewModel.commentChannel.emit(LiveComment.fromSystemAlertLowMessage(str))
    }
}

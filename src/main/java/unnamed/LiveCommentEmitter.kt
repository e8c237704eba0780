package unnamed

import kotlinx.coroutines.delay
import tv.quasalia.service.data.LiveComment

class LiveCommentEmitter(
    private val viewModel: LiveBroadcastActivity2,
) {
    suspend fun run() {
        // Each delay is one second, so the second message is emitted about two seconds after run
        // starts.
        delay(1000L)
        viewModel.broadcastViewModel.chatMessages.emit(LiveComment.fromCollabNoticeToFinish())

        delay(1000L)
        val str = viewModel.getString(R.string.internet_alert_low_message)
        viewModel.broadcastViewModel.chatMessages.emit(LiveComment.fromSystemAlertLowMessage(str))
    }
}

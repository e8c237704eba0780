package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

/**
 * The hub's check before a live is entered: a refusal stays here until the dialog closes.
 */
class VerifyLiveEnterDialogState(private val useCase: VerifyLiveEnterUseCase) {

    /** The refusal the dialog shows (a result of VerifyLiveEnterUseCase other than LiveEnterAllowed), or null. */
    var refusal: Any? by mutableStateOf(null)
        private set

    /** Checks the live of liveId with its key (code); true when the user may enter. */
    suspend fun check(liveId: Long, code: String?): Boolean {
        val result = useCase.verifyLiveEnter(liveId, code.orEmpty())
        refusal = if (result is LiveEnterAllowed) null else result
        return refusal == null
    }

    fun dismiss() {
        refusal = null
    }

    /** The hub's check under the name its launch block (sendRequestCoroutine) calls: [check] of the user's live with its key. */
    suspend fun sendAndAwait(userId: Long, userKey: String) {
        check(userId, userKey)
    }
}

/**
 * Why a live cannot be entered: a fan club's members-only live offers to join it (onJoinFanclub
 * with its id), the other refusals show the server's message.
 */
@Composable
fun VerifyLiveEnterDialog(state: VerifyLiveEnterDialogState, onJoinFanclub: (Long) -> Unit) {
    when (val refusal = state.refusal) {
        null, is LiveEnterAllowed -> {}
        is LiveEnterFanclubRequired -> AlertDialog(
            onDismissRequest = state::dismiss,
            confirmButton = {
                TextButton(onClick = {
                    state.dismiss()
                    onJoinFanclub(refusal.fanclubId)
                }) { Text(stringResource(R.string.fanclub_join)) }
            },
            dismissButton = { TextButton(onClick = state::dismiss) { Text(stringResource(R.string.cancel)) } },
            text = { Text(stringResource(R.string.live_limited_message)) }
        )
        is LiveEnterTitledError -> MessageDialog(state, refusal.title.getLocalizedMessage(), refusal.message.getLocalizedMessage())
        is LiveEnterMessageError -> MessageDialog(state, null, refusal.message.getLocalizedMessage())
        else -> MessageDialog(state, null, stringResource(R.string.error_unknown))
    }
}

@Composable
private fun MessageDialog(state: VerifyLiveEnterDialogState, title: String?, message: String) {
    AlertDialog(
        onDismissRequest = state::dismiss,
        confirmButton = { TextButton(onClick = state::dismiss) { Text(stringResource(R.string.common_ok)) } },
        title = title?.let { { Text(it) } },
        text = { Text(message) }
    )
}

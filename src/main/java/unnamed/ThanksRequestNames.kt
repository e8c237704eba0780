package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.quasalia.android.R
import tv.quasalia.android.broadcastfinishdialog.SelectThanksRecipientsActivity
import tv.quasalia.service.log.BaseLog
import kotlin.coroutines.resume

/*
 * Written from their caller (in no file of the tree): the after-broadcast thanks request dialog's names
 * (ThanksRequestDialogFragment). Its arguments are the live session ("liveSessionId", as the thanks
 * recipients screen takes it) and whether the thanks may be skipped ("canIgnoreThanks").
 */

/** Which letter the dialog shows: one the broadcaster may skip, or one asking to thank first. */
enum class ThanksRequestLetter { Skip, SkipWithThanks }

/** The dialog's model: the session to thank for, the thanks request sent to the server, and the close signal. */
class LiveArchiveViewModel(handle: SavedStateHandle, private val client: ApiClient2) : ViewModel() {
    val sessionId: Long = handle.get<Long>("liveSessionId") ?: -1L
    val canIgnoreThanks: Boolean = handle.get<Boolean>("canIgnoreThanks") ?: false
    private val closeChannel = Channel<Unit>(Channel.CONFLATED)
    val closeEvent: Flow<Unit> = closeChannel.receiveAsFlow()

    /**
     * Records the thanks request of this session with the server (GUESS: POST
     * /v5/live/session/{id}/thanks/request); onSuccess runs only when it went through, onCompletion always.
     */
    suspend fun requestThanksEvent(onSuccess: () -> Unit, onCompletion: () -> Unit) {
        val sent = suspendCancellableCoroutine { continuation ->
            client.post(ApiClient2.buildApiUrl("/v5/live/session/$sessionId/thanks/request"), null, object : ResultCallback6<Any?> {
                override fun onSuccess(result: Any?) = continuation.resume(true)
                override fun onError(error: ApiError?) = continuation.resume(false)
            })
        }
        if (sent) {
            onSuccess()
        }
        onCompletion()
    }

    /** Accepting sends the request at once; the dialog closes when it has finished. */
    fun onAcceptClick() {
        viewModelScope.launch {
            requestThanksEvent(onSuccess = {}, onCompletion = { closeChannel.trySend(Unit) })
        }
    }

    /** The close button leaves for the thanks recipients screen: the move is logged with the button and where it came from. */
    fun navigateTo(thanks: String, entrance: String) {
        AnalyticsLogger.log(ThanksNavigationLog(sessionId, thanks, entrance))
    }

    companion object {
        @JvmField
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { LiveArchiveViewModel(createSavedStateHandle(), ApiClient2(AppContextHolder.getApp())) }
        }
    }
}

/** The move from the thanks request to another screen: the button's label and the screen it left (GUESS: log and field names). */
class ThanksNavigationLog(
    @SerializedName("live_session_id") val liveSessionId: Long,
    @SerializedName("button") val button: String,
    @SerializedName("entrance") val entrance: String
) : BaseLog("after_broadcast_finished_navigation")

/** The close button's launcher: the thanks recipients screen of the dialog's session (its result is not read). */
class ThanksRecipientsContract(private val sessionId: () -> Long) : ActivityResultContract<Unit, ActivityResult>() {
    // GUESS: the target (SelectThanksRecipientsActivity with extra "liveSessionId") is inferred from the button's role, no first-commit line names it.
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, SelectThanksRecipientsActivity::class.java).putExtra("liveSessionId", sessionId())

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}

/** The dialog's page: the letter, then accept, the thanks recipients and skip. */
@Composable
fun ThanksRequestScreen(letter: ThanksRequestLetter, onCloseClick: () -> Unit, onAccept: () -> Unit, onSkip: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(if (letter == ThanksRequestLetter.Skip) R.string.thanks_request_letter_skip else R.string.thanks_request_letter_thanks))
        Button(onClick = onAccept) { Text(stringResource(R.string.thanks_request_accept)) }
        TextButton(onClick = onCloseClick) { Text(stringResource(R.string.after_broadcast_finished_button)) }
        TextButton(onClick = onSkip) { Text(stringResource(R.string.thanks_request_skip)) }
    }
}

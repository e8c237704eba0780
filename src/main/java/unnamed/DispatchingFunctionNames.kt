package unnamed

import android.widget.EditText
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import okhttp3.HttpUrl
import tv.quasalia.android.BetaFeatureListActivity

/*
 * DispatchingFunction's targets that are in no file of the tree. Its kind 4 starts a kind of a merged
 * class that stays out (ResumableTask kind 6): it is written apart here as what it does.
 */

/**
 * DispatchingFunction kind 4 (disableBetaFeatures; ResumableTask kind 6 written apart): the beta switch
 * goes off in the app's preferences store, then the list closes when no beta feature is left on.
 */
class BetaFeaturesOffTask(private val activity: BetaFeatureListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val store = QuasaliaDataStoreAccessor.getQuasaliaDataStore(activity.applicationContext) as DataStore<Preferences>
        store.edit { it[BetaSwitchPreferences.betaSwitchEnabledPref] = false }
        if (!BetaSwitchPreferences.getDataStoreFlow(activity).first().isEnabled) activity.finish()
    }
}

/** The finish screen's events of WorkerCoroutine's kinds: close, open the schedule, share the screenshot. */
object BroadcastFinishedClosed
object BroadcastScheduleRequested
object BroadcastScreenshotShareRequested

/**
 * The finish screen's view model actions that only tell the screen (DispatchingFunction kinds 15, 11
 * and 10 launch them): kind 3 closes it, kind 4 opens the schedule, kind 5 shares the screenshot taken.
 */
@Suppress("UNUSED_PARAMETER")
class WorkerCoroutine(private val viewModel: BroadcastFinishedViewModel, continuation: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.send(
            when (kind) {
                3 -> BroadcastFinishedClosed
                4 -> BroadcastScheduleRequested
                else -> BroadcastScreenshotShareRequested
            }
        )
    }
}

/**
 * DispatchingFunction kind 12's send (onThanksClicked, once the selection passed its checks): the thanks
 * message to the selected viewers (PlaylistController.sendThanksMessages); the sent ones join the sent
 * users and the sent animation shows; the send flag clears either way.
 */
@Suppress("UNUSED_PARAMETER")
class SendMessageTask(private val viewModel: BroadcastFinishedViewModel, private val users: Set<*>, continuation: Any?, kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = PlaylistController(ApiClient2(AppContextHolder.getApp()))
            .sendThanksMessages(viewModel.sessionId, users.map { it as Long }, null)
        viewModel.scheduleState.update { state ->
            result.fold(
                { sent -> state.copy(selectedUsers = emptySet(), sentUsers = state.sentUsers + sent.ids, isSending = false, isSentAnimationShown = true) },
                { state.copy(isSending = false) },
            )
        }
        result.onFailure { logError(it, "Failed to send thanks messages (sessionId: ${viewModel.sessionId})") }
    }
}

/** The board editor's views as DispatchingFunction kind 6 reads them: the comment field. */
class BoardEditBinding(@JvmField val commentEdit: EditText)

/** An API path around an id (prefix + id + suffix) as the client's URL. */
object PathFormat {
    @JvmStatic
    fun join(id: Long, prefix: String, suffix: String): HttpUrl = ApiClient2.buildApiUrl(prefix + id + suffix)
}

/** A screen's retry (DispatchingFunction kind 23 calls it by reference). */
fun interface RetryHandler {
    fun retry()
}

/** A value read on demand (DispatchingFunction kind 28 calls it by reference). */
fun interface ValueReader {
    fun read(): Any?
}

package unnamed

import android.content.res.Resources
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import tv.quasalia.android.R
import tv.quasalia.android.UserActivity
import tv.quasalia.android.broadcastfinishdialog.RankedViewerInfo
import tv.quasalia.android.broadcastfinishdialog.SelectThanksRecipientsActivity

/*
 * Written from their callers (in no file of the tree): the thanks recipients screen's names
 * (SelectThanksRecipientsActivity). Its view model, its events, its content (ComposeLambdaDispatcher3
 * kind 2, whose raw Java calls UiBuilders.UserListPanel, in no file) and its handlers are written in
 * their plainest working form (GUESS where said).
 */

/** SystemBarStyle's constructor form (BarStyle), under the name the screen calls. */
fun BarAppearance(lightScrim: Int, darkScrim: Int, nightMode: Int, detectDarkMode: (Resources) -> Boolean): SystemBarStyle =
    BarStyle(lightScrim, darkScrim, nightMode, detectDarkMode)

/** SystemBarStyle.light's and .dark's detectors (never dark, always dark). */
object BarModeDetectors {
    @JvmField
    val LIGHT_BARS: (Resources) -> Boolean = { false }

    @JvmField
    val DARK_BARS: (Resources) -> Boolean = { true }
}

/** enableEdgeToEdge(activity, statusBarStyle, navigationBarStyle). */
object SystemBarsSetup {
    @JvmStatic
    fun enable(activity: ComponentActivity, statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) =
        activity.enableEdgeToEdge(statusBarStyle, navigationBarStyle)
}

/** The screen's names for ComponentActivity.setContent and composableLambdaInstance. */
typealias ComposeActivityContent = ActivityContent

fun TrackedComposableLambda(block: Any, key: Int, tracked: Boolean): Any = ComposableLambda(block, key, tracked)

/** ViewModelLazy as the screen builds it, from the Java-typed class and producers (ReflectionSupport, ActivityViewModelLambda). */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> LazyViewModel(viewModelClass: KClass<*>, storeProducer: Function0<*>, factoryProducer: () -> ViewModelProvider.Factory, extrasProducer: Function0<*>): Lazy<VM> =
    ViewModelLazy(viewModelClass as KClass<VM>, storeProducer as () -> ViewModelStore, factoryProducer, extrasProducer as () -> CreationExtras)

/** FactoryProducerLambda kind 23: the view model built from the activity's saved state (its intent's liveSessionId). */
@Suppress("UNUSED_PARAMETER")
fun FactoryProducerLambda(kind: Int): () -> ViewModelProvider.Factory = {
    viewModelFactory { initializer { SelectThanksRecipientsViewModel(createSavedStateHandle().get<Long>("liveSessionId") ?: -1L) } }
}

/** SwitchedInvoker kind 1: the intent's liveSessionId (-1 without one). */
@Suppress("UNUSED_PARAMETER")
fun SwitchedInvoker(activity: SelectThanksRecipientsActivity, kind: Int): () -> Long =
    { activity.intent.getLongExtra("liveSessionId", -1L) }

/** ComposeLambdaDispatcher3 kind 2: the screen's content, the view model's state and its callbacks. */
@Suppress("UNUSED_PARAMETER")
fun ComposeLambdaDispatcher3(activity: SelectThanksRecipientsActivity, kind: Int): @Composable () -> Unit = {
    val viewModel = activity.viewModel
    UserListPanel(
        viewModel.uiState.collectAsState().value, Modifier, viewModel::onClose, viewModel::onThanksClicked,
        viewModel::onViewerClicked, viewModel::onToggleSelected, viewModel::onRestrictionDialogDismissed, viewModel::onSentAnimationFinished,
    )
}

/** Kind 1: the view model's events, handled while the activity lives by ScreenEventCollector kind 17. */
@Suppress("UNUSED_PARAMETER")
fun ActivitySuspendBlock(activity: SelectThanksRecipientsActivity, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    activity.viewModel.events.collect(ScreenEventCollector(activity, 17))
}

/** The message editor's results: kind 0 "requestThanksSent" shows the sent animation; kind 1 "requestClosed" changes nothing (GUESS). */
class FragmentResultHandler(private val activity: SelectThanksRecipientsActivity, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: android.os.Bundle) {
        if (kind == 0) activity.viewModel.uiState.update { it.copy(selectedIds = emptySet(), isSentAnimationShown = true) }
    }
}

/** What the recipients screen tells its activity. */
sealed interface ThanksRecipientsEvent

class MessageRecipientsSelected(val recipientIds: Set<Long>) : ThanksRecipientsEvent

class RecipientProfileRequested(val userId: Long) : ThanksRecipientsEvent

object SelectionClosed : ThanksRecipientsEvent

/** The screen's state: the live's viewers by score, who is selected, whether a thanks message can go out and the dialogs shown. */
data class ThanksRecipientsUiState(
    val viewers: List<RankedViewerInfo> = emptyList(),
    val selectedIds: Set<Long> = emptySet(),
    val canSendDirectMessage: Boolean = false,
    val isLoadFailed: Boolean = false,
    val isRestrictionDialogShown: Boolean = false,
    val isSentAnimationShown: Boolean = false,
)

/**
 * The live session's viewers (GET /v5/live/session/{id}/result/viewers, as BroadcastFinishedViewModel's
 * ranking reads them) to pick the thanks message's recipients from.
 */
class SelectThanksRecipientsViewModel(private val liveSessionId: Long) : ViewModel() {
    val uiState = MutableStateFlow(ThanksRecipientsUiState())
    private val eventChannel = Channel<ThanksRecipientsEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    init {
        ApiClient2(AppContextHolder.getApp()).execute(ApiClient2.buildApiUrl("/v5/live/session/$liveSessionId/result/viewers"), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                val json = result as JSONObject
                val users = json.getJSONArray("users")
                val viewers = (0 until users.length()).map { users.getJSONObject(it) }.map {
                    RankedViewerInfo(it.getInt("score"), it.getLong("id"), it.getString("name"), it.optString("profile_image_url"),
                        it.getBoolean("is_new_follow"), it.getJSONObject("direct_message").getBoolean("sendable"))
                }
                uiState.update { it.copy(viewers = viewers, canSendDirectMessage = json.getJSONObject("direct_message").getBoolean("sendable")) }
            }

            override fun onError(error: ApiError) {
                uiState.update { it.copy(isLoadFailed = true) }
            }
        })
    }

    fun onClose() {
        eventChannel.trySend(SelectionClosed)
    }

    /** With no thanks message possible the restriction dialog shows; else the selected viewers go to the message editor. */
    fun onThanksClicked() {
        val state = uiState.value
        if (!state.canSendDirectMessage) {
            uiState.update { it.copy(isRestrictionDialogShown = true) }
        } else if (state.selectedIds.isNotEmpty()) {
            eventChannel.trySend(MessageRecipientsSelected(state.selectedIds))
        }
    }

    fun onViewerClicked(userId: Long) {
        eventChannel.trySend(RecipientProfileRequested(userId))
    }

    fun onToggleSelected(userId: Long, selected: Boolean) {
        uiState.update { it.copy(selectedIds = if (selected) it.selectedIds + userId else it.selectedIds - userId) }
    }

    fun onRestrictionDialogDismissed() {
        uiState.update { it.copy(isRestrictionDialogShown = false) }
    }

    fun onSentAnimationFinished() {
        uiState.update { it.copy(isSentAnimationShown = false) }
    }
}

/**
 * UiBuilders.UserListPanel (GUESS: its body is in no file): close, the title, the viewers (name, score; a
 * viewer who can take no thanks message cannot be selected), the thanks button, and the restriction dialog.
 */
@Composable
fun UserListPanel(
    state: ThanksRecipientsUiState,
    modifier: Modifier,
    onClose: () -> Unit,
    onThanks: () -> Unit,
    onViewer: (Long) -> Unit,
    onToggle: (Long, Boolean) -> Unit,
    onRestrictionDismissed: () -> Unit,
    onSentAnimationFinished: () -> Unit,
) {
    Column(modifier.fillMaxWidth()) {
        Text("Close", Modifier.clickable(onClick = onClose).padding(16.dp))
        Text(stringResource(R.string.direct_message_thanks_title), Modifier.padding(16.dp))
        if (state.isLoadFailed) Text(stringResource(R.string.common_error_message), Modifier.padding(16.dp))
        for (viewer in state.viewers) {
            Row(Modifier.fillMaxWidth().clickable { onViewer(viewer.userId) }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Checkbox(viewer.userId in state.selectedIds, { onToggle(viewer.userId, it) }, enabled = viewer.isThanksSendable)
                Text(viewer.userName, Modifier.weight(1f))
                Text(viewer.score.toString())
            }
        }
        Button(onThanks, Modifier.fillMaxWidth().padding(16.dp)) { Text(stringResource(R.string.direct_message_thanks_title)) }
    }
    if (state.isRestrictionDialogShown) {
        AlertDialog(onRestrictionDismissed, { TextButton(onRestrictionDismissed) { Text("OK") } },
            text = { Text("Thank-you messages can't be sent to the viewers of this live.") })
    }
    if (state.isSentAnimationShown) {
        Text("Sent", Modifier.clickable(onClick = onSentAnimationFinished).padding(16.dp))
    }
}

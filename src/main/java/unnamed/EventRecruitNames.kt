package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tv.quasalia.android.EventRecruitActivity
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.service.data.EventRecruitStatus

/**
 * The event recruit screen's state (EventRecruitActivity.viewModel): the user's recruit status, written by
 * the status and apply answers (EventRecruitCallback kinds 0-2) with compareAndSet, and read by the
 * content and footer composables (statusFlow, flag). No body of the class is in the tree: its members are
 * the ones its callers use.
 */
class EventRecruitViewModel : ViewModel() {
    @JvmField
    val mutableStatus = MutableStateFlow(EventRecruitStatus())

    @JvmField
    val statusFlow: StateFlow<EventRecruitStatus> = mutableStatus.asStateFlow()

    /** statusFlow in the form the apply callback reads it (`status.flow`). */
    val status = StatusSource(statusFlow)

    /**
     * Whether the footer asks to confirm the application (GUESS: the content's apply button raises it,
     * RecruitBackAction kinds 0/1; the apply action drops it again, DispatchingAction kind 28).
     */
    @JvmField
    val applyFlow = MutableStateFlow(false)

    @JvmField
    val flag: StateFlow<Boolean> = applyFlow.asStateFlow()

    class StatusSource(val flow: StateFlow<EventRecruitStatus>)
}

/** activity_event_recruit's views (kind 0, the only one): the header, the status content and the footer buttons. */
class EventRecruitBinding(
    private val rootView: LinearLayout,
    @JvmField val header: ActionHeaderView,
    @JvmField val content: ComposeView,
    @JvmField val footer: ComposeView,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ViewBinding {
    /** The header under the name EventRecruitCallback's nickname kind sets the title on. */
    val actionHeader: ActionHeaderView get() = header

    override fun getRoot(): View = rootView
}

/**
 * The two requests of the recruit screen (one R8-merged class; DispatchingAction kind 28 names kind 0
 * EventRecruitInitializer): kind 0 applies the user to the event, kind 1 loads the user's recruit status
 * (EventRecruitStatus JSON). Both answer into the observer's updateRunnable. No path is in the tree:
 * the paths follow the app's event paths (GUESS), and the server stand-in answers them.
 */
class EventRecruitRequest(
    private val activity: EventRecruitActivity,
    private val observer: DelayedLifecycleObserver,
    private val kind: Int,
) : (ApiClient2) -> Unit {
    override fun invoke(api: ApiClient2) {
        val path = "/v5/live/event/" + activity.eventId + "/recruit"
        when (kind) {
            0 -> api.post(ApiClient2.newApiUrlBuilder("$path/apply").build(), null, observer.updateRunnable)
            else -> api.execute(ApiClient2.newApiUrlBuilder(path).build(), observer.updateRunnable)
        }
    }
}

/**
 * The recruit screen's two confirmation actions (EventRecruitContent remembers them; no body is in the tree,
 * GUESS): kind 0 (the content's apply and ticket buttons) asks to confirm the application, kind 1 (the
 * footer's cancel) drops the question.
 */
class RecruitBackAction(private val activity: EventRecruitActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.viewModel.applyFlow.value = kind == 0
    }
}

/** The recruit screen's footer (EventRecruitContent kind 1). */
object RecruitStatusButtons {
    /**
     * While the application waits for its confirmation (confirming) and the user may still apply, cancel
     * (onBack) and apply (onApply: the apply request) side by side; nothing otherwise. No body is in the
     * tree: the plainest form of what the caller hands in (GUESS).
     */
    @Composable
    @JvmStatic
    fun show(onBack: () -> Unit, onApply: () -> Unit, status: EventRecruitStatus, confirming: Boolean) {
        if (!confirming || status.eventApplyType != EventRecruitStatus.LiveEventRecruitApplyType.APPLY_YET) {
            return
        }
        Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            TextButton(onBack, Modifier.weight(1f)) { Text(stringResource(R.string.common_cancel)) }
            Button(onApply, Modifier.weight(1f)) { Text(stringResource(R.string.common_apply)) }
        }
    }
}

/** The properties of a Repro event tracked with none of its own. */
object TrackProperties {
    @JvmField
    val DEFAULT: Map<String, Any> = NoProperties.INSTANCE
}

/**
 * The apply answer was 403: this user may not apply to the event. GUESS (no body in the tree): the
 * screen closes after the caller's "cannot apply" toast, as it does when the status can't be loaded.
 */
fun EventRecruitActivity.handleForbidden() {
    finish()
}

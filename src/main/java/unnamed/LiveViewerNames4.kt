package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tv.quasalia.android.LiveActivitySub
import tv.quasalia.service.data.collab.CollabLiveRemoteInfo

/*
 * Names of the live viewer (LiveActivitySub) in package unnamed, fourth part: what its composable
 * parts (LiveActivitySubContent kinds 0 to 6) read and call. GUESS: none of these is in a file of the
 * tree; each is written from LiveActivitySubContent's line that uses it, in its plainest form.
 */

/** The viewer's main state (mainViewModel()): the overlay asked for, the collab partner, the status line. */
class LiveMainViewModel : ViewModel() {
    @JvmField val overlayStore = OverlayStore()
    @JvmField val collabState = MutableStateFlow(CollabState())
    @JvmField val statusState = MutableStateFlow<String?>(null)
}

/** The overlay the viewer shows ([current]; null: none). */
class OverlayStore {
    val request = MutableStateFlow<OverlayRequest?>(null)

    fun current(): OverlayRequest? = request.value
}

/** An overlay's message. */
data class OverlayRequest(val message: String)

/** The streamer's collab: the partner, when there is one. */
class CollabState(@JvmField val remoteInfo: CollabLiveRemoteInfo? = null)

/** The liveapp panel (liveappViewModel()): the page it opens, how it shows, its app and its size. */
class LiveappPanelViewModel : ViewModel() {
    @JvmField val url = MutableStateFlow<String?>(null)
    @JvmField val displayMode = MutableStateFlow(LiveappDisplayMode.HIDDEN)
    @JvmField val info = MutableStateFlow<LiveappInfo?>(null)
    @JvmField val layout = MutableStateFlow<LiveappLayout?>(null)
}

enum class LiveappDisplayMode { HIDDEN, SHOWN }

/** The liveapp's name. */
data class LiveappInfo(val title: String)

/** The liveapp panel's height as a share of the screen's. */
data class LiveappLayout(val heightRatio: Float)

/** The texts over the video (overlayViewModel()): the subtitles at the top and bottom, and the overlay's text. */
class LiveOverlayViewModel : ViewModel() {
    val topSubtitle = MutableStateFlow<String?>(null)
    val bottomSubtitle = MutableStateFlow<String?>(null)
    val overlayText = MutableStateFlow<String?>(null)
}

/** The liveapp panel's callbacks, in LiveActivitySubContent's order: its app, then the panel's callbacks and actions. */
class LiveappCallbacks(
    val info: LiveappInfo?,
    val onOpenUrl: (Any?) -> Unit,
    val onHide: () -> Unit,
    val onShow: () -> Unit,
    val onClose: () -> Unit,
    val onDisplayMode: (Any?) -> Unit,
    val onInfo: (Any?) -> Unit,
    val onLayout: (Any?) -> Unit,
)

/** LiveActivitySubContent's actions: kind 0 hides the liveapp panel, 1 and 2 show and hide the liveapp, 3 closes the overlay. */
class LiveActivitySubAction(private val activity: LiveActivitySub, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.hideLiveapp()
            1, 2 -> activity.liveappStateViewModel().setShow(kind == 1)
            else -> activity.mainViewModel().overlayStore.request.value = null
        }
    }
}

/** LiveActivitySubContent's callbacks: the panel's reports (kind 0 the page, 1 the display mode, 2 the app, 3 the size) into the liveapp view model. */
class LiveActivitySubCallback(private val activity: LiveActivitySub, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = activity.liveappViewModel()
        when (kind) {
            0 -> viewModel.url.value = value as String?
            1 -> viewModel.displayMode.value = value as LiveappDisplayMode
            2 -> viewModel.info.value = value as LiveappInfo?
            else -> viewModel.layout.value = value as LiveappLayout?
        }
    }
}

/** A bound reference to one of the viewer's methods (kind 18: hideLiveapp, 17: openCollabUserProfile, the collab partner's profile). */
class MethodReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val activity = boundReceiver as LiveActivitySub
        if (kind == 17) activity.showProfileDialog() else activity.hideLiveapp()
        return Unit
    }
}

/** The overlay: its message; a tap closes it. */
object OverlayHost {
    @JvmStatic
    @Composable
    fun show(request: OverlayRequest?, onDismiss: () -> Unit) {
        if (request != null) Text(request.message, Modifier.clickable(onClick = onDismiss))
    }
}

/** The subtitles over the video. */
object SubtitleViewer {
    @JvmStatic
    @Composable
    fun topSection(viewModel: LiveOverlayViewModel) {
        viewModel.topSubtitle.collectAsState().value?.let { Text(it) }
    }

    @JvmStatic
    @Composable
    fun bottomSection(viewModel: LiveOverlayViewModel) {
        viewModel.bottomSubtitle.collectAsState().value?.let { Text(it) }
    }
}

/** The viewer's composable parts. */
object LiveUiComponents {
    /** The liveapp panel while it is shown: its app's name (else its page); a tap hides it. */
    @JvmStatic
    @Composable
    fun liveappPanel(
        url: String?,
        callbacks: LiveappCallbacks,
        displayMode: LiveappDisplayMode,
        showingLiveBrowser: Boolean,
        onHide: () -> Unit,
        layout: LiveappLayout? = null,
    ) {
        if (url != null && displayMode != LiveappDisplayMode.HIDDEN && !showingLiveBrowser) {
            Text(callbacks.info?.title ?: url, Modifier.clickable(onClick = onHide))
        }
    }

    /** The collab partner's name (muted or not); a tap opens the partner's profile. */
    @JvmStatic
    @Composable
    fun collabUserBadge(modifier: Modifier? = null, userName: String, isAudioMuted: Boolean, compact: Boolean, onClick: () -> Unit, icon: Any? = null) {
        Text(if (isAudioMuted) "$userName (muted)" else userName, (modifier ?: Modifier).clickable(onClick = onClick))
    }

    /** The status line, while there is one. */
    @JvmStatic
    @Composable
    fun statusOverlay(state: StateFlow<String?>) {
        state.collectAsState().value?.let { Text(it) }
    }

    /** The overlay's text over the video, while there is one. */
    @JvmStatic
    @Composable
    fun overlayContent(viewModel: LiveOverlayViewModel) {
        viewModel.overlayText.collectAsState().value?.let { Text(it) }
    }
}

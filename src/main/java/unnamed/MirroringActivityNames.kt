package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.quasalia.R
import tv.quasalia.android.MirroringBroadcastActivity
import tv.quasalia.service.MirroringBroadcastService
import tv.quasalia.service.data.GameTitle
import tv.quasalia.service.data.LiveEndResponse
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.User
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.gift.GiftSprite
import tv.quasalia.widget.gift.PhysicsController

// Names MirroringBroadcastActivity uses that no file of the tree holds, written from its callers in
// their plainest working form (GUESS where a comment says so). Where the activity names a left-out
// file of another version (MirroringBroadcastListener, PlaybackCallback), it imports the form here
// under that name.

/** The listener roles the activity takes (the dialogs and the mirroring view find it as their host; it overrides none of their members). */
interface MirroringTutorialDialogListener
interface MirroringBroadcastPrepareDialogListener
interface MirroringBroadcastHost
interface BroadcastFinishDialogListener

/** The screen's events the view model handles (its event slot). */
enum class MirroringBroadcastEvent { FinishLive }

/** The requests the view model answers: 0 the service start, 1 the screen capture; PREPARE: the broadcast is prepared anew. */
enum class StreamState { SERVICE, STREAM, PREPARE }

/** Kind 6: the view model's stream state listener: PREPARE shows the prepare dialog again from a stopped state. */
class StreamStateListener(private val activity: MirroringBroadcastActivity, private val kind: Int) {
    fun onStreamStateChanged(state: StreamState) {
        if (state != StreamState.PREPARE) return
        activity.readyForBroadcast = false
        DialogUtils.show(activity, MirroringBroadcastPrepareDialog(), "MirroringBroadcastPrepareDialog")
    }
}

/** Whether the mirroring service is broadcasting. */
object MirroringServiceStatus {
    @JvmStatic
    fun isRunning(context: Context): Boolean = MirroringBroadcastService.isRunning(context)
}

/** The screen capture the user last allowed (ActivityResultAction keeps it); cleared when the broadcast is prepared anew or ends. */
object MirroringSession {
    @JvmStatic
    var resultCode: Int = 0

    @JvmStatic
    var data: Intent? = null

    @JvmStatic
    fun clear() {
        resultCode = 0
        data = null
    }
}

/**
 * The activity's lazy values and actions: 0 its view model (the activity its host and stream state
 * listener), 1 its orientation watcher, 2 the audio permission granted: the service starts and the
 * screen capture is asked for (request code 1).
 */
class MirroringActivityAction<T>(private val kind: Int, private val activity: MirroringBroadcastActivity) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> ViewModelProvider(activity, LiveRoomViewModel2.FACTORY).get(LiveRoomViewModel2::class.java).also {
            it.mirroringCallback = HostCallbackImpl(activity)
            it.mirroringStatusListener = activity.liveStateObserver
        }
        1 -> OrientationWatcher(activity)
        else -> {
            activity.viewModel.handleActivityResult(StreamState.SERVICE, Activity.RESULT_OK, null)
            val projection = activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            @Suppress("DEPRECATION")
            activity.startActivityForResult(projection.createScreenCaptureIntent(), 1)
            Unit
        }
    } as T
}

/** Kind 0: the audio permission was refused: the broadcast cannot start. Kind 1: back: the view model closes (or asks first while connected). */
class MirroringActivityHandler(private val kind: Int, private val activity: MirroringBroadcastActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 1) activity.viewModel.onCloseRequested() else activity.showErrorToast(R.string.mirroring_error)
    }
}

/** Kind 0: the gift box shows. */
class MirroringActivityRunnable(private val kind: Int, private val activity: MirroringBroadcastActivity) : Runnable {
    override fun run() {
        activity.binding.giftBoxView.visibility = View.VISIBLE
    }
}

/** Asks for permissions the activity does not hold yet, then runs [granted] or [denied]. */
object PermissionRequester {
    @JvmStatic
    fun request(activity: FragmentActivity, permissions: Array<String>, granted: () -> Any?, denied: (Any?) -> Unit) {
        val request = PermissionRequestFragment()
        request.permissions = permissions
        request.granted = granted
        request.denied = denied
        activity.supportFragmentManager.beginTransaction().add(request, "PermissionRequester").commitNow()
    }
}

/** The headless fragment PermissionRequester asks through; it goes when answered. */
class PermissionRequestFragment : Fragment() {
    var permissions: Array<String> = emptyArray()
    var granted: (() -> Any?)? = null
    var denied: ((Any?) -> Unit)? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        parentFragmentManager.beginTransaction().remove(this).commit()
        if (results.isNotEmpty() && results.values.all { it }) granted?.invoke() else denied?.invoke(results)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) launcher.launch(permissions)
    }
}

/** The activity's orientation as its configuration last reported it. */
class OrientationWatcher(activity: Activity) {
    var orientation: Int = activity.resources.configuration.orientation

    /** Whether the broadcast's effects are locked (MirroringStatusListener: a status above 1). */
    @JvmField
    var effectsLocked: Boolean = false

    fun release() = Unit
}

/** The bottom controller's view model: what the controller shows (the game title chosen). */
class MirroringBottomControllerViewModel : ViewModel() {
    val uiState: LiveData<GameTitle> = MutableLiveData()
}

/** Kind 10: the bottom controller's listener (nothing in the tree calls a member of it). */
class ControllerListener(@JvmField val activity: MirroringBroadcastActivity, @JvmField val kind: Int)

/** Kind 14: the root keeps clear of the system bars. */
class InsetsListener(private val activity: MirroringBroadcastActivity, private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}

/** Kind 11 (GUESS: its body is in no file of the tree): the view model's temporary unavailability shows as an error toast. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ActivityCoroutineBlock(activity: MirroringBroadcastActivity, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    activity.viewModel._isTemporaryUnavailable.collect { if (it) activity.showErrorToast(R.string.mirroring_error) }
}

/** A compose body with its key, as the activity sets it on its compose view. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ComposableContent(block: Any, key: Int, tracked: Boolean): @Composable () -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable () -> Unit

/** Kind 29: the screen's compose area (GUESS: its body is in no file of the tree: it shows nothing). */
class MirroringScreenContent(private val activity: MirroringBroadcastActivity, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}

/** The comment list's callbacks on the broadcast screen (nothing more to do there: no viewer list to open). */
class MirroringCommentListener(private val activity: MirroringBroadcastActivity) : LiveCommentListener {
    override fun onScrollPositionChanged(count: Int) = Unit
    override fun onTap() = Unit
    override fun onDrag(startX: Float, endX: Float, velocity: Float) = Unit
}

/** The activity's holders that nothing in the tree calls a member of. */
class MirroringStreamingListener(@JvmField val activity: MirroringBroadcastActivity)
class LifecycleHelper(@JvmField val activity: MirroringBroadcastActivity)
class MirroringPlaybackCallback(@JvmField val activity: MirroringBroadcastActivity)
class GiftEventListener(@JvmField val activity: MirroringBroadcastActivity)

/**
 * The gift box's event source: the listener it tells, and the box explosions to play (MirroringEventHandler:
 * a room's box level shows at once, the levels a gift reached are queued behind it).
 */
class GiftEventManager {
    var listener: GiftEventListener? = null
    @JvmField val pending = ArrayDeque<ExplosionType>()

    fun show(type: ExplosionType) = synchronized(pending) { pending.addFirst(type) }

    fun enqueue(type: ExplosionType) = synchronized(pending) { pending.addLast(type) }
}

/** The gifts' physics and the gift box's explosions, as the activity hears them (the pool gives fresh sprites: nothing goes back). */
class GiftExplosionListener(private val activity: BaseActivity) : PhysicsController.PhysicsListener, ExplosionListener {
    override fun onBoxChanged() = Unit
    override fun onExplosionSizeChanged(width: Float, height: Float) = Unit
    override fun onGiftRemoved(gift: GiftSprite) = Unit
    override fun onGiftBounced(gift: GiftSprite) = Unit
    override fun onFrameEnd() = Unit
}

/**
 * The finish screen of a broadcast: the streamer and how long the broadcast ran, then what its view model
 * (BroadcastFinishedViewModel, made over the arguments) loads: the live's total points and its viewer ranking;
 * closing it closes the screen.
 */
class BroadcastFinishDialog : DialogFragment() {
    var user: User? = null
    var info: LiveRoomInfo? = null

    val viewModel: BroadcastFinishedViewModel by viewModels(factoryProducer = { broadcastFinishedViewModelFactory() })

    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = getString(R.string.mirroring_finished, user?.name ?: "", (info?.elapsed ?: 0).coerceAtLeast(0) / 60) })
            addView(Button(context).apply {
                text = getString(R.string.common_close)
                // The view model's onClose (DispatchingFunction kind 15) tells the screen to close.
                setOnClickListener { DispatchingFunction(0, viewModel, BroadcastFinishedViewModel::class.java, "onClose", "onClose()V", 0, 15).invoke() }
            })
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.eventFlow.collect { if (it === BroadcastFinishedClosed) activity?.finish() }
            }
            val results = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            addView(results)
            // The points once loaded (none while 0, as the watched live's finish shows them), then one line a ranked viewer.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.stateFlow.collect { state ->
                    if (state !is BroadcastFinishedUiState) return@collect
                    results.removeAllViews()
                    if (state.summary.totalPoint > 0) {
                        results.addView(TextView(context).apply { text = getString(R.string.ranking_type_total_point) + " " + state.summary.totalPoint })
                    }
                    state.ranking.rankedViewers.forEachIndexed { index, viewer ->
                        results.addView(TextView(context).apply { text = "${index + 1}. ${viewer.userName} ${viewer.score} pt" })
                    }
                }
            }
        }
}

object BroadcastFinishDialogFactory {
    /** The dialog over the finished live's figures ("finish_info", its session the room info's) and its broadcaster ("liver"). */
    @JvmStatic
    fun create(user: User, info: LiveRoomInfo?, eventId: Long, response: LiveEndResponse?, isPortrait: Boolean): BroadcastFinishDialog =
        BroadcastFinishDialog().also {
            it.user = user
            it.info = info
            val finishInfo = tv.quasalia.viewmodel.BroadcastFinishedRoomInfo(false, false, response?.bonusCoin ?: 0L, info?.elapsed ?: 0,
                info?.displayPoint ?: 0, info?.comments ?: 0, false, info?.sessionId ?: -1L)
            it.arguments = Bundle().apply {
                putParcelable("finish_info", finishInfo)
                putParcelable("liver", user)
            }
        }
}

/** Run once the coin-back dialog closes: the recruit dialog follows when the end response allows it (as the live broadcast screen's). */
class CoinBackBonusCallback(@JvmField val activity: MirroringBroadcastActivity, @JvmField val response: LiveEndResponse, @JvmField val eventId: Long) : () -> Unit {
    override fun invoke() {
        if (response.isRecruitable) {
            val recruitDialog = RecruitOfficialStreamerDialog()
            recruitDialog.eventId = eventId
            DialogUtils.show(activity, recruitDialog, "RecruitOfficialStreamerDialog")
        }
    }
}

/** The invitation to become an official streamer after the broadcast. */
class RecruitOfficialStreamerDialog : DialogFragment() {
    var eventId: Long = 0L
    var liveId: Long = 0L

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog =
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setMessage(R.string.mirroring_recruit)
            .setPositiveButton(R.string.common_close, null)
            .create()
}

/**
 * The broadcast's preparation: its title, then the start: the overlay permission (request code 2,
 * which the activity answers by asking for the microphone) or, when the app may already draw over
 * other apps, the microphone permission at once. Below them, its layout
 * (dialog_mirroring_broadcasst_prepare, bound by LiveRoomFollowBinding to the dialog's GiftViewModel2,
 * whose state holder is this dialog): the event to broadcast in (from the events the user entered,
 * GET /v5/user/live/events/scoring), the finish, the gift resources, the notification setting and the share.
 */
class MirroringBroadcastPrepareDialog : DialogFragment() {
    /** The layout's binding, as its listeners read it (EventChooserClickListener, the share). */
    lateinit var binding: BindingBase2

    /** Opens the share chooser of the layout's share row. */
    @JvmField
    val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity() as MirroringBroadcastActivity
        val viewModel = ViewModelProvider(this)[GiftViewModel2::class.java]
        viewModel.stateHolder = ContextHolder2(this)
        lifecycle.addObserver(viewModel)
        binding = BindingBase2.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        loadEvents(savedInstanceState)
        val title = EditText(activity).apply {
            hint = getString(R.string.mirroring_title_hint)
            setText(activity.viewModel.liveTitle.value)
        }
        val start = Button(activity).apply {
            text = getString(R.string.mirroring_start)
            setOnClickListener {
                activity.viewModel.liveTitle.value = title.text.toString()
                if (Settings.canDrawOverlays(activity)) {
                    PermissionRequester.request(
                        activity, arrayOf("android.permission.RECORD_AUDIO"),
                        MirroringActivityAction<Unit>(2, activity), MirroringActivityHandler(0, activity)
                    )
                } else {
                    @Suppress("DEPRECATION")
                    activity.startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + activity.packageName)), 2)
                }
            }
        }
        return LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(start)
            addView(binding.root)
        }
    }

    /**
     * The events the user entered (the first 100): DispatchingLambda kind 4 makes them the view model's list to
     * choose from and, on a fresh start, picks the initial event.
     */
    private fun loadEvents(savedInstanceState: Bundle?) {
        val answer = DispatchingLambda(this, savedInstanceState, 4)
        lifecycleScope.launch { answer.invoke(fetchEnteredEventsAnswer()) }
    }
}

// The activity's block event, as UserBlockEvent (the user and whether the block succeeded) carries it:
// it holds no error answer, so a failure falls back to the reason's toast (the common one).
val UserBlockEvent.isSuccess: Boolean get() = success
val UserBlockEvent.error: UserBlockError? get() = null
val UserBlockEvent.reason: UserBlockReason get() = UserBlockReason.FAILED

/** A block request's error answer: its body. */
class UserBlockError(private val text: String?) {
    fun body(): String? = text
}

/** Why a block failed: the block limit was reached, or it failed. */
enum class UserBlockReason { LIMIT_REACHED, FAILED }

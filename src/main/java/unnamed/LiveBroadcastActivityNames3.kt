/**
 * Written from their caller LiveBroadcastActivity2 (in no file of the tree): its providers,
 * dialog buttons, UI tasks, prepare sheet and the callbacks it hands its views. Left out with it.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import android.view.animation.Animation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.media.recorder.RealTimeAudioDubber
import tv.quasalia.service.data.LiveComment
import tv.quasalia.widget.LiveCommentListView
import tv.quasalia.widget.gift.PhysicsController

/**
 * The activity's lazily made parts: kind 0 the broadcaster (its audio and its stream producer),
 * 1 the audio dubber, 2 the gift physics, 3 and 4 the media and broadcast view models' factories,
 * 5 whether the bottom controller is enabled (always: nothing in the tree turns it off).
 */
class LiveBroadcastProviders<T>(private val activity: LiveBroadcastActivity2, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> LiveBroadcaster(activity.audioDubber, activity.getStreamProducer())
        1 -> RealTimeAudioDubber(activity, 0)
        2 -> PhysicsController(activity)
        3 -> ViewModelProvider.NewInstanceFactory()
        4 -> LiveBroadcastViewModelFactory(activity, activity.getBroadcastMode())
        else -> true
    } as T
}

/** The countdown number's fade (what follows a number is in no file of the tree: nothing). */
class CountdownAnimationListener(private val activity: LiveBroadcastActivity2, private val count: Int, private val kind: Int) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) = Unit
    override fun onAnimationRepeat(animation: Animation?) = Unit
}

/**
 * The activity's dialog buttons: kind 0 (the streaming SDK failed to set up) and 1 (leave the
 * screen) end a running live, whose finish dialog then closes the screen, or else close the
 * screen; kind 2 (the start failed) only closes the dialog.
 */
class LiveBroadcastDialogListener(private val activity: LiveBroadcastActivity2, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 2) return
        val viewModel = activity.broadcastViewModel
        if (viewModel.isBroadcasting.value && !viewModel.isFinished.value) activity.finishBroadcast() else activity.finish()
    }
}

/**
 * The activity's UI-thread tasks: kind 0 hides the progress, 1 (showOnceOnUi's) shows the gift box, 2 shows the
 * progress. The activity's countdown field holds the box resource the room named (the first commit's
 * ActionRunnable kind 4 stores it there, and showOnceOnUi waits for it), so kind 1 shows the box once it has a
 * resource, as the mirroring screen's showGiftBoxIfHidden does, rather than drawing that id as a countdown.
 */
class LiveBroadcastUiTasks(private val activity: LiveBroadcastActivity2, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.hideProgressDialog()
            1 -> {
                activity.isUiUpdatePending = false
                activity.binding.giftBoxContainer.visibility = View.VISIBLE
            }
            else -> activity.showProgressDialog()
        }
    }
}

/** The prepare sheet's callback to its activity (no file of the tree calls a member). */
class LiveSetupCallback(@JvmField val activity: LiveBroadcastActivity2)

/** The broadcast's prepare sheet, opened over the screen before the live starts. */
class LiveSetupFragment : Fragment() {
    var eventListener: QueueListener? = null
    var setupCallback: LiveSetupCallback? = null
}

/** The gift box's pending-count listener (what the activity does with the count is in no file of the tree: nothing). */
class LiveBroadcastEventListener(private val activity: LiveBroadcastActivity2) : QueueListener {
    override fun onPendingCountChanged(count: Int) = Unit
}

/** The answer to the orientation report: nothing is done with it. */
class OrientationCallback : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) = Unit
    override fun onError(error: ApiError) = Unit
}

/** The broadcast stopped in the background: the screen shows it was interrupted when it comes back. */
class StopBroadcastTask(
    private val notify: Boolean,
    private val viewModel: LiveBroadcastViewModel,
    private val interrupted: Boolean,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isInterrupted.value = interrupted
    }
}

/**
 * The window insets of the screen's root (how the activity spreads them is in no file of the tree: they pass on);
 * kind 0 (BroadcastUiFragment's overlay root): the overlay keeps clear of the system bars, their insets become its padding.
 */
class WindowInsetsHandler(private val portrait: Boolean, private val activity: LiveBroadcastActivity2?) :
    OnApplyWindowInsetsListener, View.OnApplyWindowInsetsListener {
    constructor(fragment: Fragment, kind: Int) : this(kind == 0, null)

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets

    override fun onApplyWindowInsets(v: View, insets: android.view.WindowInsets): android.view.WindowInsets {
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}

/**
 * The activity's flow collectors, kinds 0 to 4: each collects, while the screen is started (as the radio screen's
 * RadioOrientationCoroutine does), the view model's flows into LiveRoomEventCollector's kinds that take their
 * values. 0: the gift box (the stats' box level 1, a gift's box levels 2, the box resource 3, an arrived gift 4)
 * and the special gifts (7); 1: the room (its state 8, its stats 17, the server's end of the live 25, and the app's
 * end events 20 through WhitelistUpdateCoroutine kind 0); 2: the collab partner (0) and the split layout (12);
 * 3: the live battle (an invitation 16, a gift's battle 18); 4: the viewers' comments, into the view model's
 * commentReceiver (the screen's comment list), and the errors (the default kind). The kinds whose flows are in no
 * file of the tree (5, 6, 9 to 11, 13 to 15, 19, 21 to 24, 26) and BroadcastEventCollector's are collected by none.
 */
class LiveBroadcastCollectors(
    private val activity: LiveBroadcastActivity2,
    continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.broadcastViewModel
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fun collect(flow: Flow<Any?>, collectorKind: Int) {
                launch { flow.collect(LiveRoomEventCollector(activity, collectorKind)) }
            }
            when (kind) {
                0 -> {
                    collect(viewModel.boxLevelSignal, 1)
                    collect(viewModel.boxLevelStore, 2)
                    collect(viewModel.boxResourceSignal, 3)
                    collect(viewModel.itemEvents, 4)
                    collect(viewModel.specialGiftChannel, 7)
                }
                1 -> {
                    collect(viewModel.roomState, 8)
                    collect(viewModel.roomInfoStore, 17)
                    collect(viewModel.liveEndChannel, 25)
                    launch { WhitelistUpdateCoroutine(activity, 0).run() }
                }
                2 -> {
                    collect(viewModel.collabRemote.identity, 0)
                    collect(viewModel.collabInfoState, 12)
                }
                3 -> {
                    collect(viewModel.inviteEvents, 16)
                    collect(viewModel.battleEvents, 18)
                }
                else -> {
                    launch { viewModel.commentChannel.collect { viewModel.commentReceiver.receive(it as LiveComment) } }
                    collect(viewModel.errorChannel, -1)
                }
            }
        }
    }
}

/**
 * The activity's compose areas, kinds 0 to 3: kind 0 (the main area) shows the viewers' comments; the bodies of
 * the others are in no file of the tree: they show nothing.
 */
class LiveBroadcastContents(private val activity: LiveBroadcastActivity2, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind != 0) return
        val content: @androidx.compose.runtime.Composable () -> Unit = { BroadcastCommentList(activity) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/**
 * The viewers' comments on the broadcast screen: the first commit's comment list (as the mirroring screen and the
 * broadcast overlay show it) at the bottom, over the viewer's comment background so it reads over any picture,
 * fed by the view model's commentReceiver (the comments that came before it are shown at once).
 */
@androidx.compose.runtime.Composable
fun BroadcastCommentList(activity: LiveBroadcastActivity2) {
    val receiver = activity.broadcastViewModel.commentReceiver
    Box(Modifier.fillMaxSize()) {
        AndroidView(
            factory = { context ->
                LiveCommentListView(context, null).apply {
                    setBackgroundResource(tv.quasalia.android.R.color.live_comment_background)
                    setCommentPerPage(12)
                    receiver.listener = { addComment(it) }
                }
            },
            modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth(0.7f).height(240.dp),
        )
    }
    DisposableEffect(receiver) { onDispose { receiver.listener = null } }
}

/** The surface's layout changes (what follows is in no file of the tree: nothing). */
class SurfaceLayoutListener(private val activity: LiveBroadcastActivity2, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) = Unit
}

/** The back stack's changes (what follows is in no file of the tree: nothing). */
class BackStackListener(private val activity: LiveBroadcastActivity2, private val kind: Int) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() = Unit
}

/** Sets a state flow's value (the activity's comment position). */
fun <T> MutableStateFlow<T>.update(value: T) {
    this.value = value
}

/** The signed-in broadcaster (`/v4/mypage`, as the view model's first job loads it) for the activity's retried start. */
fun ApiClient2.fetchCurrentUser(callback: ResultCallback6<*>) {
    get(ApiClient2.buildUrl("/v4/mypage"), callback)
}

/**
 * Written from their caller LiveBroadcastActivity2 (in no file of the tree): its providers,
 * dialog buttons, UI tasks, prepare sheet and the callbacks it hands its views. Left out with it.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import android.view.animation.Animation
import androidx.compose.runtime.Composer
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.media.recorder.RealTimeAudioDubber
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

/** The activity's UI-thread tasks: kind 0 hides the progress, 1 shows the countdown's number, 2 shows the progress. */
class LiveBroadcastUiTasks(private val activity: LiveBroadcastActivity2, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.hideProgressDialog()
            1 -> {
                activity.isUiUpdatePending = false
                activity.showCountdownNumber(activity.countdown)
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

/** The activity's flow collectors, kinds 0 to 4 (their bodies are in no file of the tree: they collect nothing). */
class LiveBroadcastCollectors(
    private val activity: LiveBroadcastActivity2,
    continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** The activity's compose areas, kinds 0 to 3 (their bodies are in no file of the tree: they show nothing). */
class LiveBroadcastContents(private val activity: LiveBroadcastActivity2, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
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

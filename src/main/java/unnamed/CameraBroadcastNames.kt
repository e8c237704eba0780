/**
 * Written from their caller LiveBroadcastActivity (in no file of the tree): the camera broadcast's
 * producers, its collector, observers and taps, and its start. The beauty panel and the virtual
 * background views that post the beauty view model's events are left out, so the handlers of those
 * events are in no file of the tree and do nothing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tv.quasalia.android.LiveBroadcastActivity
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.media.broadcast.LiveVideoProducer

/** The camera screen's lazy parts: kind 0 builds the camera producer, 1 is that producer as the stream producer, 2 the broadcaster on it. */
class BroadcastComponentFactory<T>(private val activity: LiveBroadcastActivity, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> LiveVideoProducer(activity)
        1 -> activity.videoProducer
        else -> LiveBroadcaster(activity.audioDubber, activity.streamProducer())
    } as T
}

/** The camera screen's flow collector, kind 1 (its body is in no file of the tree: it collects nothing). */
class BroadcastCollector(
    private val activity: LiveBroadcastActivity,
    continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** The beauty view model's events, kinds 0 to 4 (panel, orientation, virtual background, setting, theme change): in no file of the tree, nothing. */
class BroadcastEventHandler(private val activity: LiveBroadcastActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}

/** The beauty view model's live category selection (kind 3): in no file of the tree, nothing. */
fun ViewModelObserver(viewModel: BeautySettingsViewModel, activity: LiveBroadcastActivity, kind: Int): Observer<Any?> = Observer { }

/** The beauty view model's state (kind 7): in no file of the tree, nothing. */
fun ActivityObserver(activity: LiveBroadcastActivity, kind: Int): Observer<Any?> = Observer { }

/** The live-start handler the camera screen keeps (kind 1): the live-start callback's handle on the activity. */
fun LiveBroadcastHandler(activity: LiveBroadcastActivity2, kind: Int): ActivityUpdateListener = ActivityUpdateListener(activity)

/** What the screen loads on each resume is in no file of the tree: the context is kept, nothing is loaded and the callback is not called. */
object ArdHolder {
    var context: Context? = null

    fun load(callback: Runnable) = Unit
}

/** The callback of the screen's resume load (kind 28): in no file of the tree, nothing. */
fun ActivityCallback(activity: LiveBroadcastActivity, kind: Int): Runnable = Runnable { }

/** Whether the broadcast is a camera broadcast (the live mode). */
val LiveBroadcastViewModel.isCameraBroadcast: StateFlow<Boolean>
    get() = MutableStateFlow(mode == LiveBroadcaster.MODE.LIVE)

/** Opens the camera broadcast screen (the create menu's live start), telling it whether the room is private and two-shot. */
fun LiveBroadcastActivity.Companion.start(context: Context, isPrivateRoom: Boolean, isTwoShot: Boolean) {
    context.startActivity(Intent(context, LiveBroadcastActivity::class.java).putExtra("isPrivateRoom", isPrivateRoom).putExtra("isTwoShot", isTwoShot))
}

/**
 * Written from their callers LiveBroadcastActivity2 and RadioBroadcastActivity (in no file of the
 * tree): the TRTC callbacks, room events, shared events, gift and message views, and the
 * activity's helpers whose files in the tree are other versions (ReconnectRunnable.kt,
 * LiveBroadcastEventHandler.java, ActivityUpdateListener.java, LiveStartCallback.java).
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tencent.trtc.TRTCCloudDef
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.quasalia.android.RadioBroadcastActivity
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.service.data.moshi.adapter.IntBoolJsonAdapter
import tv.quasalia.service.data.moshi.adapter.StreamerRankAdapter
import tv.quasalia.service.data.trtc.LiveTRTCStartResponse
import tv.quasalia.util.ServerClock
import tv.quasalia.service.data.LiveEndResponse
import tv.quasalia.util.showNormalToast
import tv.quasalia.widget.gift.GiftSprite
import tv.quasalia.widget.gift.PhysicsController

/** The back-press registration under the name the broadcast and fanclub screens give it. */
typealias BackPressUtils = BackPressSupport

/** Collects [flow] into [collector] in [owner]'s lifecycle scope. */
fun <T> FlowUtils.collectWith(owner: LifecycleOwner, collector: FlowCollector<T>, flow: Flow<T>) {
    owner.lifecycleScope.launch { flow.collect(collector) }
}

/**
 * The TRTC repository's connection handler (kind 10, R8's holder of an owner and a value): the
 * broadcast activity, and the task a lost connection started (null while connected; TrtcRoomListener).
 */
class TrtcCallbackHandler(@JvmField val owner: Any?, @JvmField val kind: Int) {
    @JvmField
    var value: Any? = null
}

/**
 * The TRTC repository's video handler (kind 11, R8's pair): the broadcast activity and its TRTC
 * repository (TrtcRoomListener shows the partner's video through them).
 */
class TrtcRoomCallback(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int)

/** An event of the live room the broadcast view model hands its activity (its kinds are in no file of the tree). */
class RoomEvent

/** The activity's collector of the room's events (what it does with them is in no file of the tree: nothing). */
class RoomEventObserver(private val kind: Int) : FlowCollector<RoomEvent> {
    override suspend fun emit(value: RoomEvent) = Unit
}

/** An event shared between the live screens (its kinds are in no file of the tree). */
class SharedLiveEvent

/** The live screens' shared view model: the events they pass each other. */
class SharedLiveViewModel : ViewModel() {
    val events = MutableLiveData<SharedLiveEvent>()
}

/** Which shared events the controller takes (which kind 12 keeps is in no file of the tree: all). */
class EventFilter(private val kind: Int) : (SharedLiveEvent) -> Boolean {
    override fun invoke(event: SharedLiveEvent): Boolean = true
}

/** The controller view model's shared-event observer (what it does is in no file of the tree: nothing). */
class ControllerViewModelObserver(private val viewModel: LiveControllerViewModel, private val kind: Int) : (SharedLiveEvent) -> Unit {
    override fun invoke(event: SharedLiveEvent) = Unit
}

/** The lyric view's listener on the broadcast screen (what follows the lyrics is in no file of the tree: nothing). */
class MediaControllerListener(private val activity: LiveBroadcastActivity2) : KaraokeLyricListener {
    override fun onAnimationEnded() = Unit
    override fun onLyricPosition(position: Int) = Unit
    override fun onLineFinished(position: Int) = Unit
}

/** The gift animation view's callback (what follows an animation is in no file of the tree: nothing). */
class GiftAnimationCallback(private val activity: LiveBroadcastActivity2)

/** The view the gift animations play in; clear removes what is showing. */
class GiftAnimationView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var callback: GiftAnimationCallback? = null

    fun setCallback(callback: GiftAnimationCallback) {
        this.callback = callback
    }

    fun clear() = removeAllViews()
}

/** The streaming message view's handler (what follows a message is in no file of the tree: nothing). */
class StreamingMessageHandler(private val activity: LiveBroadcastActivity2, private val kind: Int)

/** The line of messages shown while streaming. */
class StreamingMessageView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    private var handler: StreamingMessageHandler? = null

    fun setHandler(handler: StreamingMessageHandler) {
        this.handler = handler
    }
}

/** The broadcast view model's callbacks to its activity (what they do is in no file of the tree: nothing). */
class BroadcastViewModelCallbacks(private val activity: LiveBroadcastActivity2, private val kind: Int)

/** The reward of the live (what sets it is in no file of the tree). */
class LiveRewardInfo

/** The special gift player's end (what follows it is in no file of the tree: nothing). */
class SpecialGiftFinishHandler(private val activity: LiveBroadcastActivity2, private val kind: Int) : () -> Unit,
    tv.quasalia.widget.gift.SpecialGiftPlayer.ProtocolListener {
    override fun invoke() = Unit

    override fun onProtocolFinished(protocol: tv.quasalia.service.data.SpecialGiftProtocol) = invoke()
}

/** `/v2/live/end`'s answer: the activity shows the finish of the live with the end response, or without it on an error. */
fun LiveEndCallback(activity: LiveBroadcastActivity2): ResultCallback6<JSONObject> =
    LiveEndResponseHandler(object : LiveEndCallback {
        override fun onSuccess(liveEndResponse: LiveEndResponse) = activity.runOnUiThread { activity.showLiveFinish(liveEndResponse) }
        override fun onError(apiError: ApiError) = activity.runOnUiThread { activity.showLiveFinish(null) }
    })

/** The activity's messages on the UI thread: kind 0 (showMessageOnce) lets the next message through once shown. */
class ReconnectRunnable(private val activity: LiveBroadcastActivity2, private val message: String, private val kind: Int) : Runnable {
    override fun run() {
        activity.showNormalToast(message, 1)
        if (kind == 0) activity.isToastShowing = false
    }
}

/** The live-start callback's handle on its activity, and the gift physics' listener (what follows a gift is in no file of the tree: nothing). */
class ActivityUpdateListener(@JvmField val activity: LiveBroadcastActivity2) : PhysicsController.PhysicsListener {
    override fun onGiftRemoved(gift: GiftSprite) = Unit
    override fun onGiftBounced(gift: GiftSprite) = Unit
    override fun onFrameEnd() = Unit
}

/**
 * The activity's back press (kind 0): with no fragment stacked, a running live asks before
 * leaving; otherwise the press goes on. The observers of kinds 1 to 5 are in no file of the
 * tree: nothing.
 */
class LiveBroadcastEventHandler(private val activity: LiveBroadcastActivity2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind != 0) return
        val callback = value as OnBackPressedCallback
        if (activity.supportFragmentManager.backStackEntryCount == 0 && activity.broadcastViewModel.isPaused.value == true) {
            activity.popupExitDialog()
        } else {
            callback.isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
            callback.isEnabled = true
        }
    }
}

/** Opens the radio broadcast screen (the create menu's radio start), telling it whether the room is private and two-shot. */
fun RadioBroadcastActivity.Companion.start(context: Context, isPrivateRoom: Boolean, isTwoShot: Boolean) {
    context.startActivity(android.content.Intent(context, RadioBroadcastActivity::class.java).putExtra("isPrivateRoom", isPrivateRoom).putExtra("isTwoShot", isTwoShot))
}

/** The radio and camera screens' display changes: the rotation is applied again. */
class DisplayListener(private val activity: LiveBroadcastActivity2, private val kind: Int) : DisplayManager.DisplayListener {
    override fun onDisplayAdded(displayId: Int) = Unit
    override fun onDisplayRemoved(displayId: Int) = Unit
    override fun onDisplayChanged(displayId: Int) = activity.updateOrientation()
}

/** The radio screen's UI task (what it does is in no file of the tree: nothing). */
class RadioRunnable(private val activity: RadioBroadcastActivity, private val kind: Int) : Runnable {
    override fun run() = Unit
}

/**
 * The radio screen's start control (ActivityClickListener kind 18; its body is ClickActionListener5 kind 18, written
 * there for another version of this screen): without a network an error toast and nothing else; while the
 * broadcaster is not loaded yet, it is fetched again (3 tries); else the prepare dialog, as the camera's start does.
 */
class RadioMenuClicks(private val activity: RadioBroadcastActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!tv.quasalia.util.NetworkUtils.isNetworkAvailable(activity)) {
            tv.quasalia.util.showErrorToast(activity, tv.quasalia.android.R.string.common_network_error_message)
        } else if (activity.broadcastViewModel.user == null) {
            activity.retryStart(3, BroadcastLayoutRefresh(activity))
        } else {
            activity.showLivePrepareDialog()
        }
    }
}

/** The radio screen's picked image (ListRefreshListener kind 9): it becomes the image shown while on air. */
class RadioImageResult(private val activity: RadioBroadcastActivity, private val kind: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        val bitmap = activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        activity.updatePreviewImage(bitmap)
    }
}

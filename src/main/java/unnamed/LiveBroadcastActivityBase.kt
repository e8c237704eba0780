package unnamed

import android.view.View
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.media.broadcast.LiveStreamProducer
import tv.quasalia.widget.LiveBroadcastBottomControllerView

/**
 * Written from its caller LiveBroadcastActivity (in no file of the tree): the camera broadcast's
 * base, which is LiveBroadcastActivity2 under the names the camera screen uses, with only the
 * members that screen calls or overrides and LiveBroadcastActivity2 lacks.
 */
abstract class LiveBroadcastActivityBase : LiveBroadcastActivity2() {

    /** The camera screen's names of the binding's views: the bottom controller (its filter button) and its Cawaii+ (beauty) button. */
    class ChannelBinding(val filterButton: LiveBroadcastBottomControllerView, val beautyButton: View)

    val channelBinding: ChannelBinding
        get() = ChannelBinding(binding.bottomController, binding.bottomController.binding.filterAnimationView)

    /** The live-start handler the screen sets (the live-start callback's handle on the activity). */
    var broadcastHandler: ActivityUpdateListener? = null

    /** The landscape flag of the orientation the live reports (LiveBroadcastActivity2's isPortrait turned over). */
    var isLandscapeMode: Boolean
        get() = !isPortrait
        set(value) {
            isPortrait = !value
        }

    abstract val mode: LiveBroadcaster.MODE

    abstract fun streamProducer(): LiveStreamProducer

    abstract fun onOrientationChanged(orientation: Int, isLandscape: Boolean)

    abstract fun isBeautyAvailable(): Boolean

    abstract fun setupExtraViews()

    override fun getBroadcastMode(): LiveBroadcaster.MODE = mode

    override fun getStreamProducer(): LiveStreamProducer = streamProducer()

    override fun applyDisplayRotation(rotation: Int, isPortrait: Boolean) = onOrientationChanged(rotation, !isPortrait)

    override fun isStreaming(): Boolean = broadcastViewModel.isBroadcasting.value

    /** What the camera screen restores once its broadcaster is loaded again is in no file of the tree: nothing. */
    override fun restoreLiveState() = Unit

    /** Follows the display's rotation from now on (as the radio screen does) and applies the current one. */
    fun updateOrientationAndStatus() {
        displayListener = DisplayListener(this, 2)
        updateOrientation()
    }

    /** The prepare dialog's start: the live starts on the server (the camera screen logs its beauty theme first). */
    open fun startBroadcast() = startTrtcStream()
}

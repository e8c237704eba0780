package unnamed

import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import tv.quasalia.android.R
import tv.quasalia.android.BroadcastUiFragment
import tv.quasalia.android.liveviewcomponent.LivePointView
import tv.quasalia.android.liveviewer.LiveViewerListAndroidView
import tv.quasalia.android.streamerrank.StreamerRankBadgeView
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.util.setLivePointUiState
import tv.quasalia.widget.AdBonusView
import tv.quasalia.widget.CircleNetworkImageView
import tv.quasalia.widget.LiveEventRankView
import tv.quasalia.widget.LiveHeaderView

/**
 * The broadcast header's names (LiveHeaderView, on layout view_broadcaster_live_header) that no
 * file holds: its binding, its view model, the observers that put the model's values into the
 * views, and the click binders that hand a tap on a header view to the header's listeners.
 */
/** view_broadcaster_live_header's binding (the mapper's BroadcasterLiveHeaderBinding), as LiveHeaderView names it. */
typealias LiveHeaderBinding = BroadcasterLiveHeaderBinding

class BroadcasterLiveHeaderBinding(root: View) : DataBindingBase2(0, root, null) {
    @JvmField val iconView: CircleNetworkImageView = root.findViewById<CircleNetworkImageView>(R.id.header_icon_view)!!
    @JvmField val headerButton: View = root.findViewById<View>(R.id.header_button)!!
    @JvmField val headerText: TextView = root.findViewById<TextView>(R.id.header_text)!!
    @JvmField val elapsedTimeText: TextView = root.findViewById<TextView>(R.id.header_elapsed_time)!!
    @JvmField val viewerCountText: TextView = root.findViewById<TextView>(R.id.header_viewer_count)!!
    @JvmField val secondIconView: ImageView = root.findViewById<ImageView>(R.id.header_second_icon_view)!!
    @JvmField val networkImageView: ImageView = root.findViewById<ImageView>(R.id.header_network_image_view)!!
    @JvmField val liveSpeakingImageView: ImageView = root.findViewById<ImageView>(R.id.header_live_speaking_image_view)!!
    @JvmField val headerImage: ImageView = root.findViewById<ImageView>(R.id.header_image)!!
    @JvmField val subCameraSwitchButton: ImageView = root.findViewById<ImageView>(R.id.header_sub_camera_switch_button)!!
    @JvmField val cameraSwitchButton: ImageView = root.findViewById<ImageView>(R.id.header_camera_switch_button)!!
    @JvmField val livePointView: LivePointView = root.findViewById<LivePointView>(R.id.header_live_point_view)!!
    @JvmField val eventRankView: LiveEventRankView = root.findViewById<LiveEventRankView>(R.id.header_event_rank_view)!!
    @JvmField val streamerRankBadge: StreamerRankBadgeView = root.findViewById<StreamerRankBadgeView>(R.id.header_streamer_rank_badge)!!
    @JvmField val headerComposeView: ComposeView = root.findViewById<ComposeView>(R.id.header_compose_view)!!
    @JvmField val liveViewerListView: LiveViewerListAndroidView = root.findViewById<LiveViewerListAndroidView>(R.id.header_live_viewer_list_view)!!
    @JvmField val supportInfoView: TextView = root.findViewById<TextView>(R.id.header_support_info_view)!!
    @JvmField val subInfoComposeView: ComposeView = root.findViewById<ComposeView>(R.id.header_sub_info_compose_view)!!
    @JvmField val adBonusView: AdBonusView = root.findViewById<AdBonusView>(R.id.header_ad_bonus_view)!!
    @JvmField val networkBadAlertLandscape: ComposeView = root.findViewById<ComposeView>(R.id.header_network_bad_alert_landscape)!!

    /** The layout binds no variables: the header's observers set its views. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    init {
        setRootTag(root)
    }
}

/** The header's on-air state: whether the broadcast is on air and the support (cheer) count it shows. */
data class HeaderState(val isOnAir: Boolean, val supportDisplay: Boolean, val supportNumber: Int)

/**
 * The broadcast header's model (BroadcastUiFragment's header view model): what the header shows,
 * each as a LiveData the header observes. [expanded] is the header's expand toggle (ClickDispatcher
 * kind 14, while music plays), [liveData] its visibility (BroadcastUiCollector), [isUserLiveMuteState]
 * the user's comment-reading mute.
 */
/** The header's model as BroadcastUiFragment and LiveHeaderView name it (ClickDispatcher kind 14's LiveHeaderViewModel). */
typealias HeaderViewModel = LiveHeaderViewModel

class LiveHeaderViewModel : ViewModel() {
    @JvmField var mode: LiveBroadcaster.MODE = LiveBroadcaster.MODE.LIVE
    @JvmField val title = MutableLiveData<String?>()
    @JvmField val viewerCount = MutableLiveData<Int?>()
    /** Seconds since the broadcast started. */
    @JvmField val elapsedTime = MutableLiveData<Int?>()
    /** The broadcaster's icon URL. */
    @JvmField val streamerIcon = MutableLiveData<String?>()
    /** The broadcast's place in its event (null or 0: no event). */
    @JvmField val eventRank = MutableLiveData<Int?>()
    @JvmField val headerState = MutableLiveData<HeaderState?>()
    /** Configuration.ORIENTATION_* of the broadcast. */
    @JvmField val orientation = MutableLiveData<Int?>()
    /** Whether the broadcast is private (the lock mark shows). */
    @JvmField val privacyState = MutableLiveData<Boolean?>()
    /** Whether the camera can be switched now. */
    @JvmField val cameraState = MutableLiveData<Boolean?>()
    @JvmField val livePoint = MutableLiveData<Long?>()
    @JvmField val streamerRank = MutableLiveData<StreamerRankState?>()
    @JvmField val supportMessage = MutableLiveData<String?>()
    /** The network quality icon (a drawable resource, 0 for none). */
    @JvmField val networkImage = MutableLiveData<Int?>()
    /** Whether the broadcast is for fanclub members only. */
    @JvmField val fanclubState = MutableLiveData<Boolean?>()
    /** Whether an ad bonus is on offer. */
    @JvmField val adBonus = MutableLiveData<Boolean?>()
    @JvmField val isCommentSuspended = MutableLiveData<Boolean?>()
    @JvmField val expanded = MutableLiveData<Boolean>()
    @JvmField val liveData = MutableLiveData<Boolean>()
    @JvmField val isUserLiveMuteState = MutableStateFlow(false)
}

private fun View.shownIf(shown: Boolean) {
    visibility = if (shown) View.VISIBLE else View.GONE
}

/**
 * The header's observers of single model values (LiveHeaderView.bindViewModel), and kind 7 the
 * camera switch buttons' background.
 */
class HeaderListener(private val view: LiveHeaderView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = view.binding
        when (kind) {
            0 -> {
                val seconds = value as Int?
                binding.elapsedTimeText.text =
                    if (seconds == null || seconds < 0) "--:--" else "%d:%02d".format(seconds / 60, seconds % 60)
            }
            1 -> binding.iconView.setImageUrl(value as String?)
            2 -> {
                binding.eventRankView.rankNumber = (value as Int?) ?: 0
                view.updateVisibilities()
            }
            3, 12 -> view.updateVisibilities()
            4 -> {
                // The landscape header carries the sub switch button in place of the main one.
                val landscape = (value as Int?) == Configuration.ORIENTATION_LANDSCAPE
                binding.subCameraSwitchButton.shownIf(landscape)
                binding.cameraSwitchButton.shownIf(!landscape)
            }
            5 -> binding.secondIconView.shownIf(value as Boolean? == true)
            6 -> {
                val enabled = value as Boolean? != false
                binding.cameraSwitchButton.isEnabled = enabled
                binding.subCameraSwitchButton.isEnabled = enabled
            }
            7 -> (value as BgModel).backgroundColor(0x66000000).cornerRadius((16 * view.resources.displayMetrics.density).toInt())
            8 -> binding.headerText.text = value as String? ?: ""
            9 -> binding.streamerRankBadge.updateUiState(value as StreamerRankState?)
            10 -> {
                binding.supportInfoView.text = value as String? ?: ""
                view.updateVisibilities()
            }
            11 -> {
                val icon = (value as Int?) ?: 0
                if (icon != 0) binding.networkImageView.setImageResource(icon)
                binding.networkImageView.shownIf(icon != 0)
            }
            else -> binding.viewerCountText.text = ((value as Int?) ?: 0).toString()
        }
    }
}

/** The header's observers that also read the model: 0 the live points, 1 the fanclub-only mark, 2 the ad bonus. */
class HeaderModelListener(private val view: LiveHeaderView, private val model: HeaderViewModel, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = view.binding
        when (kind) {
            0 -> {
                val point = (value as Long?) ?: 0L
                val eventRank = model.eventRank.value ?: 0
                binding.livePointView.setLivePointUiState(point, point, eventRank > 0, false)
            }
            1 -> binding.headerImage.shownIf(value as Boolean? == true)
            else -> binding.adBonusView.shownIf(value as Boolean? == true && model.mode != LiveBroadcaster.MODE.AVATAR)
        }
    }
}

/** A header view and what a tap on it does (its binder, then the runner LiveHeaderView wraps it in). */
typealias ViewPair = Pair<View, Any>

/** The header's tap targets, as its listeners hear them. */
enum class HeaderTarget { IMAGE, COMPOSE, TEXT, LIVE_POINT, EVENT_RANK, STREAMER_RANK, SUB_CAMERA_SWITCH, CAMERA_SWITCH, ICON, NETWORK, SECOND_ICON }

/** What LiveHeaderView's listeners (its clickTargets, BroadcastUiFragment's HeaderEventListener) implement. */
interface LiveHeaderClickListener {
    fun onHeaderTargetClick(target: HeaderTarget)
}

/** A binder tells one listener of the header that its view was tapped (DeferredActionRunner kind 19 runs it for each). */
open class HeaderClickBinder(private val target: HeaderTarget) : (Any?) -> Unit {
    override fun invoke(listener: Any?) {
        (listener as? LiveHeaderClickListener)?.onHeaderTargetClick(target)
    }
}

class ImageBinder : HeaderClickBinder(HeaderTarget.IMAGE) { companion object { @JvmField val INSTANCE = ImageBinder() } }
class ComposeBinder : HeaderClickBinder(HeaderTarget.COMPOSE) { companion object { @JvmField val INSTANCE = ComposeBinder() } }
class TextBinder2 : HeaderClickBinder(HeaderTarget.TEXT) { companion object { @JvmField val INSTANCE = TextBinder2() } }
class LivePointBinder : HeaderClickBinder(HeaderTarget.LIVE_POINT) { companion object { @JvmField val INSTANCE = LivePointBinder() } }
class EventRankBinder : HeaderClickBinder(HeaderTarget.EVENT_RANK) { companion object { @JvmField val INSTANCE = EventRankBinder() } }
class BadgeBinder : HeaderClickBinder(HeaderTarget.STREAMER_RANK) { companion object { @JvmField val INSTANCE = BadgeBinder() } }
class UpArrowBinder : HeaderClickBinder(HeaderTarget.SUB_CAMERA_SWITCH) { companion object { @JvmField val INSTANCE = UpArrowBinder() } }
class CameraBinder : HeaderClickBinder(HeaderTarget.CAMERA_SWITCH) { companion object { @JvmField val INSTANCE = CameraBinder() } }
class IconBinder : HeaderClickBinder(HeaderTarget.ICON) { companion object { @JvmField val INSTANCE = IconBinder() } }
class NetworkBinder : HeaderClickBinder(HeaderTarget.NETWORK) { companion object { @JvmField val INSTANCE = NetworkBinder() } }
class IconBinder2 : HeaderClickBinder(HeaderTarget.SECOND_ICON) { companion object { @JvmField val INSTANCE = IconBinder2() } }

/** BroadcastUiFragment's names for the header's members. */
@Suppress("UNCHECKED_CAST")
val LiveHeaderView.listeners: MutableList<Any?> get() = clickTargets as MutableList<Any?>

fun LiveHeaderView.setup(model: HeaderViewModel, fragment: BroadcastUiFragment) = bindViewModel(model, fragment)

/** The viewer list view takes the broadcast's viewer state. */
fun LiveViewerListAndroidView.setLiveViewerState(state: HolderWithState) {
    liveViewerState = state
}

/** composableLambdaInstance(key, tracked, block): the header's Compose content. */
fun HeaderComposableLambda(block: Any, key: Int, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

/** The ad bonus view's tap listener, set in the setter form its callers use. */
fun AdBonusView.setListener(listener: FanclubSelectListener?) {
    this.listener = listener
}

/**
 * Written from their callers (in no file of the tree): the names the broadcast screens' bottom
 * controller (LiveBroadcastBottomControllerView), its volume panel (LiveVolumeControllerFragment)
 * and its filter panel (FilterSettingFragment) use.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import android.os.Parcelable
import tv.quasalia.android.FilterSettingFragment
import tv.quasalia.android.LiveVolumeControllerFragment
import tv.quasalia.media.recorder.RealTimeAudioDubber
import tv.quasalia.service.data.ListItem

/** The broadcast activity as its bottom controller's listener reaches it. */
interface LiveBroadcastHost {
    fun showAnimationDisabledSnackbar()

    fun broadcastViewModel(): LiveBroadcastViewModel

    /** The broadcast's audio (the activity's dubber), which the volume panel mutes. */
    val streamer: RealTimeAudioDubber
}

/** The bottom controller's listener: the host activity and the karaoke play state last logged. */
class BottomControllerListener(@JvmField var host: LiveBroadcastHost?) {
    @JvmField
    var isKaraokePlaying: Boolean = false

    /** The side the volume panel drives: the host itself. */
    val controller: LiveBroadcastHost
        get() = host!!

    /**
     * The broadcast model's controller action (LiveRoomEventCollector kind 5). GUESS (its body is in no
     * file): the controller's open panel closes.
     */
    fun onAction() {
        (host as? LiveBroadcastActivity2)?.liveViewModel?.controllerState?.value = ControllerState.None
    }
}

typealias BottomControllerCallback = BottomControllerListener
typealias BroadcastListener = BottomControllerListener

/** The bottom controller's state (LiveBroadcastBottomControllerView's binding view model). */
class LiveControllerViewModel : ViewModel() {
    /** Whether playback is enabled (setPlaybackEnabled). */
    val errorMessage = MutableLiveData<Boolean>()
    /** The karaoke progress in ms (setProgress). */
    val pageCount = MutableLiveData<Int>()
    /** Whether the controller is shown: portrait only. */
    val isVisible = MutableLiveData<Boolean>()
    /** The current song's title. */
    val inputText = MutableLiveData<String>()
    /** The current song's length in ms (setDurationMs). */
    @JvmField
    var retryCount: Int = 0
    /** Whether the filter control is shown. */
    val isMuted = MutableLiveData<Boolean>()
    /** Whether the settings are shown. */
    val isFullscreen = MutableLiveData<Boolean>()

    // LiveBroadcastActivity2 reads the members below (in no file of the tree).
    /** The panel tab last selected, and the panel open (None: none). */
    @JvmField
    var selectedTab = 0
    val controllerState = MutableLiveData(ControllerState.None)
    /** Whether the broadcast is enabled, and whether a live app is shown (the activity's LiveBroadcastEventHandler kinds 4 and 5). */
    val actionEvents = MutableLiveData<Boolean>()
    val messageEvents = MutableLiveData<Boolean>()
    val isEnabled = MutableLiveData<Boolean>()
    val isPortrait = MutableLiveData<Boolean>()
    val isRegionBlocked = MutableLiveData<Boolean?>()
    /** The controller's look, the karaoke position in ms, karaoke on, mic muted and its layout. */
    val controllerConfig = MutableLiveData<Boolean>()
    val seekPosition = MutableLiveData<Int>()
    val isKaraokeActive = MutableLiveData<Boolean>()
    val isMicMuted = MutableLiveData<Boolean>()
    val layoutState = MutableLiveData<Boolean>()
    /** The collab's split layout, and the two toggles the broadcast model sends (LiveRoomEventCollector kinds 12 to 14). */
    @JvmField val splitLayoutEnabled = MutableLiveData<Boolean>()
    @JvmField val primaryToggle = MutableLiveData<Boolean>()
    @JvmField val secondaryToggle = MutableLiveData<Boolean>()
}

/** The bottom controller's observer of its look (its body is in no file of the tree: nothing changes). */
class BottomControllerConfigObserver(
    @JvmField val view: tv.quasalia.widget.LiveBroadcastBottomControllerView,
    @JvmField val viewModel: LiveControllerViewModel,
    @JvmField val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}

/**
 * The bottom controller's observers: kind 0 the karaoke position (the progress), 1 karaoke on,
 * 2 mic muted, 3 its layout (the bodies of 1 to 3 are in no file of the tree: nothing changes).
 */
class BottomControllerStateObserver(@JvmField val view: tv.quasalia.widget.LiveBroadcastBottomControllerView, @JvmField val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0 && value is Int) view.setProgress(value)
    }
}

/** The volume panel's holder of its bottom controller view. */
class VariantHolder(@JvmField val root: View, @JvmField val kind: Int)

/**
 * The volume panel's texts: kind 0 gives volumeText from rawVolume, kind 1 statusText from
 * bufferValue, as a percentage of the panel's 600 steps.
 */
class VolumeMapper(@JvmField val viewModel: LiveVolumeControllerFragment.VolumeViewModel, @JvmField val kind: Int) : (Int?) -> Unit {
    override fun invoke(progress: Int?) {
        val text = ((progress ?: 0) * 100 / 600).toString() + "%"
        if (kind == 0) viewModel.volumeText.value = text else viewModel.statusText.value = text
    }
}

/** The broadcast's live id: its room info's session id, -1 until the room info arrives. */
val LiveBroadcastViewModel.liveId: Long
    get() = roomInfo?.sessionId ?: -1L

/** The filter panel's category cells (the filter panel's ListItemType). */
enum class EffectCategoryViewData : ListItem.ViewDataBase {
    EffectCategory;

    override val viewtype: Int
        get() = ordinal

    override val cellLayoutResId: Int
        get() = R.layout.cell_effect_category

    override val creator: Parcelable.Creator<*>?
        get() = null
}

/** Runs after the filter panel's fade-out: the faded view is hidden. */
class ViewEndAction(@JvmField val view: View, @JvmField val kind: Int) : Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}

/**
 * The filter panel's pages, one per MakeUpMode: the colour filter's is ColorFilterFragment; the
 * beauty and make-up pages' fragments are in no file of this version's tree, so those pages are
 * plain Fragments.
 */
class FilterSettingFragmentPagerAdapter(fragmentManager: FragmentManager, behavior: Int, @JvmField val kind: Int) :
    FragmentPagerAdapter(fragmentManager, behavior) {
    override fun getCount(): Int = MakeUpMode.values().size

    override fun getItem(position: Int): Fragment =
        if (MakeUpMode.values()[position] == MakeUpMode.COLOR_FILTER) ColorFilterFragment() else Fragment()
}

/**
 * The filter panel's observers of its view model: kind 0 gives the slider its range (a pair of
 * floats), kind 1 selects the chosen mode's category. Kind 6 is the schedule confirmation's
 * (LiveScheduleClickListener): the created schedule's answer closes the edit screen.
 */
class ObserverCallback private constructor(
    private val filterFragment: FilterSettingFragment?,
    private val scheduleActivity: tv.quasalia.android.LiveScheduleEditActivity?,
    @JvmField val kind: Int,
) : (Any?) -> Unit, Observer<Any?> {
    constructor(fragment: FilterSettingFragment, kind: Int) : this(fragment, null, kind)

    constructor(activity: tv.quasalia.android.LiveScheduleEditActivity, schedule: tv.quasalia.service.data.LiveSchedule, kind: Int) :
        this(null, activity, kind)

    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        val fragment = filterFragment ?: return scheduleCreated(scheduleActivity!!)
        if (kind == 0) {
            fragment.binding.faceFilterSeekBar.range = value as Pair<*, *>
        } else {
            fragment.binding.categorySelector.selectItem.postValue(value)
        }
    }
}

/** The filter panel's observer of colorFilterVisibleLive; its body is in no file of the tree. */
class ObserverPair(@JvmField val fragment: FilterSettingFragment, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {}
}

/** The filter panel's observer of beautyLoadingLive; its body is in no file of the tree. */
class BoundCallback(@JvmField val fragment: FilterSettingFragment, @JvmField val viewModel: MakeUpViewModel, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

/** The filter panel's category selection: the selected mode becomes the view model's. */
fun <T> ResultCallback6(fragment: FilterSettingFragment, selector: tv.quasalia.widget.EffectCategorySelectorRecycleView, kind: Int): Observer<T> =
    Observer { mode -> fragment.binding.viewModel?.selectedBeautyLive?.value = mode }


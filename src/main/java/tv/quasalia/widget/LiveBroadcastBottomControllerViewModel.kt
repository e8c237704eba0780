/*
 * Turns clicks on the live broadcast bottom bar into a ControlAction stream and derives the
 * LiveData values the layout observes from it. A click posts into action. mappedAction may rewrite
 * play/pause depending on maxVolume. filteredAction then feeds the volume and filter flags, while
 * playPauseEnabled reacts only to play/pause. maxVolume should be set early, since mappedAction
 * and volumeRatio read it each time they run.
 */
package tv.quasalia.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.view.View
import android.widget.ImageView
import tv.quasalia.android.R
import tv.quasalia.util.TintColorUtil
import tv.quasalia.util.filter
import tv.quasalia.util.map
import tv.quasalia.util.mapWithCurrent

class LiveBroadcastBottomControllerViewModel : ViewModel() {

    enum class ControlAction {
        KaraokeSelection,
        PlayPause,
        Volume,
        Filter,
        None
    }

    val action = MutableLiveData<ControlAction>().apply { value = ControlAction.None }

    val mappedAction = action.map { action ->
        // maxVolume が 0 以下のときは再生停止を楽曲選択として扱う
        if (maxVolume <= 0 && action == ControlAction.PlayPause) ControlAction.KaraokeSelection else action
    }

    /**
     * Karaoke selection clears the panel, play/pause is dropped, and choosing the same action
     * again closes it, so Volume then Volume gives None.
     */
    private val filteredAction = mappedAction.map { action ->
        if (action == ControlAction.KaraokeSelection) ControlAction.None else action
    }.filter { action ->
       action != ControlAction.PlayPause
    }.mapWithCurrent<ControlAction, ControlAction> { current, next ->
        // 同じアクションが続いたら None に戻す
        if (current == next) ControlAction.None else next ?: ControlAction.None
    }

    val volumeSelected = filteredAction.map { it == ControlAction.Volume }
    val filterSelected = filteredAction.map { it == ControlAction.Filter }

    var isEnabled = false
    val toggleState = MutableLiveData<Boolean>()

    val isVolumeOrFilter = filteredAction.map {
        it == ControlAction.Volume || it == ControlAction.Filter
    }

    /**
     * Only play/pause clicks pass. The result is the inverse of toggleState, or true while
     * toggleState has no value.
     */
    val playPauseEnabled = mappedAction.filter { it == ControlAction.PlayPause }.mapWithCurrent(toggleState) { state, _ ->
        if (state != null) !state else true
    }

    val titleText = MutableLiveData<String>().apply { value = "" }

    var maxVolume = 0
    val volume = MutableLiveData<Int>().apply { value = 0 }
    /**
     * Recomputed when volume changes, so volume 5 with maxVolume 10 gives 0.5.
     */
    val volumeRatio = volume.map {
        it / maxVolume.toFloat()
    }

    fun View.onControlClick() {
        val action = when (id) {
            R.id.expand_button -> ControlAction.Volume
            R.id.live_song_icon, R.id.play_pause_button, R.id.song_title -> ControlAction.PlayPause
            R.id.filter_setting_button -> ControlAction.Filter
            R.id.karaoke_setlist_button -> ControlAction.KaraokeSelection
            else -> null
        }
        // The property is qualified because the local action shadows it. Unknown view ids post
        // nothing.
        action?.let { this@LiveBroadcastBottomControllerViewModel.action.postValue(it) }
    }

    companion object {
        @JvmStatic
        fun tint(view: View, color: Int) {
            (view as? ImageView)?.let {
                TintColorUtil.tintImage(it, color)
            }
        }
    }
}

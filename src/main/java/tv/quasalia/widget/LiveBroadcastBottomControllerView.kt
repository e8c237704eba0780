/*
 * Hosts the live broadcast's bottom control bar, inflated into this LinearLayout and driven
 * through the binding's view model. Several setters post values to view-model LiveData fields
 * instead of touching views directly. setKaraokeActive turns play/pause changes into start and
 * stop analytics logs. setCurrentSong calls it with false when the title moves away from an
 * earlier song. The volume setters write to the volume fragment's view model only when that
 * fragment and its binding exist.
 */
package tv.quasalia.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import tv.quasalia.android.FilterSettingFragment
import tv.quasalia.android.LiveVolumeControllerFragment
import tv.quasalia.android.R
import tv.quasalia.media.KaraokeSession
import tv.quasalia.service.log.StartKaraokeMusicLog
import tv.quasalia.service.log.StopKaraokeMusicLog
import unnamed.AnalyticsLogger
import unnamed.AppPreferences
import unnamed.DataBindingUtil as BindingInflater
import unnamed.BottomControllerBinding
import unnamed.BottomControllerCallback
import unnamed.BottomControllerListener
import unnamed.liveId

class LiveBroadcastBottomControllerView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0) {
    val binding: BottomControllerBinding
    var listener: BottomControllerListener? = null
    var volumeFragment: LiveVolumeControllerFragment? = null
    var filterFragment: FilterSettingFragment? = null

    /**
     * This is the last title passed to setCurrentSong; null means none has been set yet.
     */
    private var currentSong: String? = null
    private var liveappShowing = false
    private var filterControlVisible = false

    init {
        val from = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The final true attaches the inflated layout to this view.
        binding = BindingInflater.inflate(
            from,
            R.layout.layout_live_broadcast_bottom_controller,
            this,
            true
        ) as BottomControllerBinding
    }

    fun setPlaybackEnabled(isPlayEnabled: Boolean) {
        binding.viewModel?.errorMessage?.postValue(isPlayEnabled)
    }

    /** The broadcast screen's name of [setKaraokeActive]. */
    fun playPause(isPlaying: Boolean) = setKaraokeActive(isPlaying)

    fun setKaraokeActive(isPlaying: Boolean){
        // Returns with no effect when progress or the listener is missing. Progress is in
        // milliseconds and becomes whole seconds, so 95500 gives 95.
        val progressMs = binding.viewModel?.pageCount?.value ?: return
        val currentListener = listener ?: return
        var duration = progressMs / 1000
        // The listener is cast, so a listener of another type throws here.
        val karaokeListener = currentListener as BottomControllerCallback
        karaokeListener.host!!.showAnimationDisabledSnackbar()
        // With no playing music, nothing is logged.
        val musicId = KaraokeSession.playingMusic?.id ?: return
        // Logs only on a real change, so repeating the same value sends nothing.
        if (karaokeListener.isKaraokePlaying != isPlaying) {
            karaokeListener.isKaraokePlaying = isPlaying
            if (isPlaying) {
                AnalyticsLogger.send(StartKaraokeMusicLog(karaokeListener.host!!.broadcastViewModel().liveId, musicId))
            } else {
                // When progress is below one second, the stop log uses the music's full duration
                // instead.
                if (duration <= 0) {
                    if (null == KaraokeSession.playingMusic) {
                        return
                    }
                    duration = KaraokeSession.playingMusic!!.duration.toInt()
                }
                AnalyticsLogger.send(StopKaraokeMusicLog(karaokeListener.host!!.broadcastViewModel().liveId, musicId, duration))
            }
        }
    }

    public override fun onConfigurationChanged(configuration: Configuration?) {
        super.onConfigurationChanged(configuration)
        // This is true only when a configuration is given and its orientation is 1; a null
        // configuration sets false.
        binding.viewModel?.isVisible?.value = configuration != null && configuration.orientation == 1
    }

    fun setBgmVolume(volume: Float) {
        // The fragment's helper converts the volume to a progress value. Nothing happens if the
        // fragment or its binding is absent.
        volumeFragment?.binding?.viewModel?.rawVolume?.value = LiveVolumeControllerFragment.volumeToProgress(volume)
    }

    fun setCurrentSong(title: String?) {
        val previousSong = currentSong
        if (previousSong != null) {
            // A stop is logged only when an earlier title exists and differs from the new one. For
            // example, "A" then "B" or "A" then null stops, but "A" then "A" does not, and the
            // first title never does.
            val changedSong = if (previousSong != title) previousSong else null
            if (changedSong != null) {
                setKaraokeActive(false)
            }
        }

        this.currentSong = title
        val songTitle = binding.viewModel?.inputText ?: return
        // A null title shows the not-playing tip.
        val str = this.currentSong ?: context.getString(R.string.tip_not_playing_music)
        songTitle.postValue(str)
    }

    fun setDurationMs(durationMs: Int) {
        binding.viewModel?.retryCount = durationMs
    }

    fun setFilterControlVisible(filterControlVisible: Boolean) {
        this.filterControlVisible = filterControlVisible
        // The filter control shows with its word (their frame) only where a screen sets it visible.
        (binding.filterAnimationView.parent as View).isVisible = this.filterControlVisible
        val viewModel = binding.viewModel
        (viewModel?.isMuted?.postValue(filterControlVisible))
        // Play the filter button animation while the stored tap version is below 2
        if (this.filterControlVisible && AppPreferences.getInstance(context).preferences.getInt("cawaii_plus_button_tap_version", 0) < 2) {
            binding.filterAnimationView.playAnimation()
        }
    }

    fun setIsLiveappShowing(isLiveappShowing: Boolean) {
        liveappShowing = isLiveappShowing
    }

    fun setMicVolume(volume: Float) {
        volumeFragment?.binding?.viewModel?.bufferValue?.value = LiveVolumeControllerFragment.volumeToProgress(volume)
    }

    fun setProgress(progressMs: Int) {
        binding.viewModel?.pageCount?.postValue(progressMs)
    }

    fun setSettingsVisible(visible: Boolean) {
        binding.viewModel?.isFullscreen?.postValue(visible)
    }

    companion object {
        fun clickStopControl(view: LiveBroadcastBottomControllerView) {
            // Fires the stop button's click handling as if it were tapped.
            view.binding.stopButton.callOnClick()
        }
    }
}

package unnamed

import android.view.View
import androidx.databinding.BaseObservable
import tv.quasalia.service.data.Live

/**
 * A live cell's view model (variable 196 of cell_live, LiveCellBinding): the live it shows and what a
 * tap on the cell does. The lists build a new one for each bind. The live viewer's player overlay
 * (binding.playerOverlay) is one too: IvsPlayerListener clears [visible] once the player is ready
 * and notifies its binding id (139).
 */
class PlayerOverlayController : BaseObservable() {
    var live: Live? = null

    /** The tap's action under the name LiveListAdapter sets. */
    @JvmField
    var clickAction: View.OnClickListener? = null

    var onClick: View.OnClickListener? = null
        get() = field ?: clickAction

    fun bind(live: Live) {
        this.live = live
    }

    @JvmField
    var visible = true

    /**
     * The overlay's flag 7, under the name LiveEnterSuccessHandler's reset on entering a live writes it
     * (isMuted = false). While it is on, the viewer's editor leaves the gift resources' download state
     * alone (LiveFragmentObserver kinds 5 and 6); no line of the first commit turns it on.
     */
    @JvmField
    var isMuted = false

    /** The same flag 7 under the name the socket handler (off when the live ends) and the download checks use. */
    var isActive: Boolean
        get() = isMuted
        set(value) {
            isMuted = value
        }

    /** The team of the live's team event (LiveFragmentObserver kind 1): its rank (276), name (323) and whether it shows (322). */
    @JvmField
    var teamRank = 0
    @JvmField
    var teamName: String? = null
    @JvmField
    var teamVisible = false

    /** Set while the overlay waits to be refreshed (78); LiveFragmentObserver kind 4 clears it and notifies once. */
    @JvmField
    var needsRefresh = false

    /** Notifies the bound views that property [fieldId] changed (as [onEvent]). */
    fun notifyChange(fieldId: Int) = notifyPropertyChanged(fieldId)

    /** The room's stats the overlay shows (the live viewer's socket hands them on), and the karaoke song playing. */
    var roomInfo: tv.quasalia.service.data.LiveRoomInfo? = null
        private set
    var music: String? = null
        private set

    /** The room's stats changed: the bound views read them again. */
    @Suppress("UNUSED_PARAMETER")
    fun update(roomInfo: tv.quasalia.service.data.LiveRoomInfo, animate: Boolean) {
        this.roomInfo = roomInfo
        notifyChange()
    }

    /** The broadcaster's karaoke song changed. */
    fun setKaraokeMusic(music: String) {
        this.music = music
        notifyChange()
    }

    /** Notifies the bound views that property [fieldId] changed. */
    fun onEvent(fieldId: Int) = notifyPropertyChanged(fieldId)
}

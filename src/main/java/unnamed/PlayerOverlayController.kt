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
class PlayerOverlayController : SnapshotDriver() {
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

    /**
     * The live viewer's overlay as the live entry sets it (LiveEnterSuccessHandler; each write is followed by its
     * field id): the stream's flags (paid 301, Twitter share 334, function limit 119, watermark hidden 201, the
     * game's copyright 57, kind 188, server 39), the streamer (user 359, image 132, name 133, fans 103), the live's
     * counts and status (comments 313, status 329, gifts 54, rank 85), the viewer's superfan flag (42), the playback's
     * elapsed and total seconds (98, 97), and the viewer's mission (339) and its progress (360).
     */
    @JvmField var paidStreaming = false
    @JvmField var twitterShareEnabled = false
    @JvmField var functionLimitMode: tv.quasalia.service.data.LiveMetaInfo.FunctionLimitMode? = null
    @JvmField var watermarkHidden = false
    @JvmField var copyright: String = ""
    @JvmField var liveKind = 0
    @JvmField var broadcastServer: tv.quasalia.service.data.LiveMetaInfo.BroadcastServerType? = null
    @JvmField var userId = 0L
    @JvmField var profileImagePath: String? = null
    @JvmField var userName: String? = null
    @JvmField var fanCount = 0
    @JvmField var commentCount = 0
    @JvmField var statusText = ""
    @JvmField var giftCount = 0
    @JvmField var rankIndex = -1
    @JvmField var isSuperfan = false
    @JvmField var elapsedSeconds = -1
    @JvmField var durationSeconds = -1
    @JvmField var missionInfo: tv.quasalia.service.data.mission.UserCurrentMission? = null
    /** The viewer's mission progress (360), as the coordinator knows it. */
    @JvmField var missionProgress: tv.quasalia.service.data.mission.UserCurrentMission? = null

    /** The overlay's pending share (100) and action (6), the screenshot taken (107) and the player ready (232) flags. */
    @JvmField var pendingObject: Any? = null
    @JvmField var pendingAction: Any? = null
    @JvmField var isScreenshotTaken = false
    @JvmField var isReady = false

    /** The overlay's attachment (the entry clears it after notifying field 67). */
    var attachment: Any? = null
        private set

    fun setPendingObject(value: Any?) {
        attachment = value
    }

    /** Whether the overlay shows its loading state (the entry clears it). */
    var loading = false
        private set

    fun setLoading(value: Boolean) {
        loading = value
    }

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

    /** Whether the broadcaster's karaoke plays a song (GiftPurchaseCallback's karaoke log). */
    @JvmField
    val karaokeState = KaraokeState()

    /** The broadcaster's karaoke song changed. */
    fun setKaraokeMusic(music: String) {
        this.music = music
        karaokeState.isPlaying = music.isNotEmpty()
        notifyChange()
    }

    /** Notifies the bound views that property [fieldId] changed. */
    fun onEvent(fieldId: Int) = notifyPropertyChanged(fieldId)
}

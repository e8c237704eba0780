package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import androidx.activity.viewModels
import tv.quasalia.android.BaseActivity
import tv.quasalia.service.data.LiveMetaInfo
import tv.quasalia.service.data.LiveMigrationManager
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.User
import tv.quasalia.util.tts.QuasaliaTextToSpeech
import tv.quasalia.viewmodel.LiveViewModel

/**
 * The base of the live viewer (LiveActivitySub): [createLiveIntent] opens a user's live.
 *
 * Written ahead of the viewer, so that its callers can name it: the live and player view models, the
 * streamer, the room and the saved state are here; the rest of its body (binding, the live room view
 * model, liveComponents, the player and playStream, the comment editor, gifts and PiP) comes with
 * LiveActivitySub; the intent then names LiveActivitySub by its class, and [createLiveIntent] takes a User.
 */
abstract class BaseLiveActivity : BaseActivity() {

    /** The stream's meta data (hls url, ...) of the live that is shown. */
    @JvmField
    var metaInfo = LiveMetaInfo()

    private val liveViewModelLazy = viewModels<LiveViewModel>()

    private val playerViewModelLazy = viewModels<LivePlayerViewModel>()

    /** The player's state (picture-in-picture). */
    fun playerViewModel(): LivePlayerViewModel = playerViewModelLazy.value

    /** The live's view model (comments, purchases, the screen's events). */
    fun liveViewModel(): LiveViewModel = liveViewModelLazy.value

    /** The streamer whose live is shown: the "user" extra, or the saved state's after a recreation. */
    @JvmField
    var user: User? = null

    /** The streamer as LiveActivitySub names it ([user]). */
    val liveUser: User? get() = user

    /** Moves the viewer to another live (flicks, a live that moved). */
    val liveMigrationManager: LiveMigrationManager get() = LiveMigrationManager

    /** The live's room (kind, orientation, ...), as the server last told it. */
    var liveRoomInfo = LiveRoomInfo()

    /** The live's room as LiveActivitySub.onVideoSizeChanged names it (its kind). */
    val liveInfo: LiveRoomInfo get() = liveRoomInfo

    /** The video's long side over its short side (a landscape mirroring live: short over long); 0 until known. */
    var videoAspectRatio = 0F

    /** The player reports the video's size (LiveActivitySub works out [videoAspectRatio] and the layout from it). */
    open fun onVideoSizeChanged(videoSize: Size) {
    }

    /** Whether the system message was considered for this instance (it is added at most once). */
    var isSystemMessageShown = false

    /** The state the viewer was recreated from (null on a fresh start). */
    var savedLiveState: Bundle? = null

    /** Set once the user leaves the live (the viewer then enters no PiP). */
    var isLeaving = false

    /** The comment reader, made when it is first used. */
    val textToSpeech: Lazy<QuasaliaTextToSpeech> = lazy { QuasaliaTextToSpeech() }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedLiveState = savedInstanceState
        user = (savedInstanceState ?: intent.extras)?.getParcelable("user")
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        isLeaving = true
        super.finish()
    }

    companion object {
        /** The viewer that the manifest registers for lives. */
        const val LIVE_ACTIVITY = "tv.quasalia.android.LiveActivitySub"

        /**
         * The intent that opens [user]'s live ("user" extra, read back by the viewer and kept in its
         * saved state with "liveCategory").
         */
        @JvmStatic
        fun createLiveIntent(context: Context, liveCategory: String?, user: Parcelable?): Intent =
            Intent().setComponent(ComponentName(context, LIVE_ACTIVITY))
                .putExtra("user", user)
                .putExtra("liveCategory", liveCategory)
    }
}

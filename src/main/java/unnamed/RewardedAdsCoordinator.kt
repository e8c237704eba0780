package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.User

/**
 * The live viewer's coordinator (BaseLiveActivity.getRewardedAdsCoordinator; in no file of the tree) in the part
 * the viewer's tasks call: the follow recommendation, which goes into the room's comments ([comments]).
 */
class RewardedAdsCoordinator : ViewModel() {
    /** The room's comments (LiveRoomViewModel.comments), set by the activity that hands the coordinator out. */
    @JvmField
    var comments: MutableSharedFlow<LiveComment>? = null

    /** The viewer's user id and the streamer's, as the live entry told them (null before). */
    @JvmField
    var userId: Long? = null
    @JvmField
    var hostUserId: Long? = null

    /** The streamer's follow recommendation job and the session's heartbeat log job of the live entered last. */
    @JvmField
    var hostJob: kotlinx.coroutines.Job? = null
    @JvmField
    var sessionJob: kotlinx.coroutines.Job? = null

    /** The watch-time section (idle until the first entry). */
    @JvmField
    val sectionController = SectionController()

    /** The viewer's screen state (fit screen, liveapp, collab, battle, finish dialog). */
    @JvmField
    val stateFlow = kotlinx.coroutines.flow.MutableStateFlow(LiveUiState(false, false, false, null, false, false))

    /** Set while a live is being entered. */
    @JvmField
    var loading = false

    /** Whether a rewarded ad may start (TaggedInvoker kind 16 reads it): off until the coordinator turns it on. */
    @JvmField
    val rewardCommenceEnabled = BoolStateHolder(kotlinx.coroutines.flow.MutableStateFlow(false))

    /** The live's viewers (the room's viewer list). */
    @JvmField
    val viewerInfo = HolderWithState(false) {}

    /** The profile the viewer picked on the streamer's profile. */
    @JvmField
    val selectedProfile = kotlinx.coroutines.flow.MutableStateFlow<User?>(null)

    /** The streamer's profile's user picks. */
    @JvmField
    val profileSource = UserSelectListener { selectedProfile.value = it }

    /** The viewer's current mission (the entry's). */
    @JvmField
    val missionSource = MissionProgressSource()

    /** The kind of live being watched and since when (NestedBitSet's kind tracker): each entry sends the last kind's watch time. */
    @JvmField
    val kindTracker = NestedBitSet(3)

    /** Recommends following [user] (the streamer) with a comment, unless the viewer already follows them. */
    suspend fun recommendFollow(user: User) {
        if (user.isFollow) return
        comments?.emit(LiveComment.fromRecommendFollow(user))
    }
}

/** LiveActivityTask kind 3's job, launched in the coordinator's scope: the follow recommendation for [user]. */
@Suppress("UNUSED_PARAMETER")
fun RecommendFollowTask(coordinator: RewardedAdsCoordinator, user: User, continuation: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { coordinator.recommendFollow(user) }

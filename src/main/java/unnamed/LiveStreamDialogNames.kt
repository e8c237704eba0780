package unnamed

import androidx.media3.common.Player
import tv.quasalia.viewmodel.LiveFinishedRoomInfo

/** The finished live's type as the finish dialog reads it (892: the viewer watched to the end, 306: the liver's own). */
val LiveFinishedRoomInfo.eventType: Int get() = type

/** The live screen is done with (finishing or destroyed): the finish dialog then leaves it alone. */
fun BaseLiveActivity.isReleased(): Boolean = isFinishing || isDestroyed

/** The live screen's state (its dialog flag, cleared when the finish dialog closes). */
fun BaseLiveActivity.stateHolder(): LiveStateViewModel = liveStateViewModel()

/** The bound HLS service's player; null until the service is bound. */
val BaseLiveActivity.exoPlayer: Player? get() = hlsHolder.value?.player

/** Whether the viewer is still in the live's room. */
val BaseLiveActivity.isRoomJoined: Boolean get() = liveRoomViewModel().isJoined

/** Leaves the live's room (its comment socket). */
fun BaseLiveActivity.closeRoom() = liveRoomViewModel().leave()

package unnamed

import android.util.Log
import tv.quasalia.service.data.User

/**
 * The follow event (see UserEvents.kt: [user], [success], and the same flag as enabled/changed for
 * Java readers; [error] why a follow failed); its companion logs the session store's restore steps.
 */
class RoomInfo(
    @JvmField val user: User,
    @JvmField val success: Boolean,
    /** Why a follow failed (MyFollowersActivity tells limit, blocked and network apart). */
    @JvmField val error: FollowError = FollowError.SERVER,
) {
    /** FollowCallback's form: its failure reason under its other name (ChannelType). */
    constructor(user: User, success: Boolean, type: ChannelType) : this(user, success, when (type) {
        ChannelType.Blocked -> FollowError.BLOCKED
        ChannelType.Limited -> FollowError.LIMIT
        ChannelType.Null, ChannelType.Default -> FollowError.SERVER
    })

    @JvmField val enabled = success
    @JvmField val changed = success

    companion object {
        @JvmStatic
        fun log(message: String) {
            Log.d("Quasalia", message)
        }
    }
}

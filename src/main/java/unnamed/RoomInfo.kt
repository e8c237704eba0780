package unnamed

import android.util.Log
import tv.quasalia.service.data.User

/**
 * The follow event (see UserEvents.kt: [user], [success], and the same flag as enabled/changed for
 * Java readers; [type] why a follow failed, FollowCallback's ChannelType); its companion logs the
 * session store's restore steps.
 */
class RoomInfo @JvmOverloads constructor(
    @JvmField val user: User,
    @JvmField val success: Boolean,
    @JvmField val type: ChannelType = ChannelType.Null,
) {
    @JvmField val enabled = success
    @JvmField val changed = success

    companion object {
        @JvmStatic
        fun log(message: String) {
            Log.d("Quasalia", message)
        }
    }
}

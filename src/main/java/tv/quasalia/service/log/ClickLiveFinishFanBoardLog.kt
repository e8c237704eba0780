/*
 * Carries a host id and a fan-club-owner flag under the Gson names host_id and has_fanclub_owner,
 * with the flag stored as 1 or 0.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName

class ClickLiveFinishFanBoardLog(
        @SerializedName("host_id")
        private val hostId: Long,
        @SerializedName("has_fanclub_owner")
        private val hasFanclubOwner: Int
) : BaseLog("click_live_finish_fan_board") {

    constructor(hostId: Long, hasFanclubOwner: Boolean) : this(
            hostId = hostId,
            hasFanclubOwner = if (hasFanclubOwner) 1 else 0
    )
}

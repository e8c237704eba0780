/*
 * Logs a follow from the footprint flow with the followed user's id.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class FollowUserFootprintLog(
    @SerializedName("follow_user_id") val followUserId: Long,
) : BaseLog("follow_user_footprint_flow")

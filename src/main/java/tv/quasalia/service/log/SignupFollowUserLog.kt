/*
 * Log named "follow_user_signup" that carries the id of the followed user.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class SignupFollowUserLog(
        @field:SerializedName("follow_user_id") val followUserId: Long
) : BaseLog("follow_user_signup")

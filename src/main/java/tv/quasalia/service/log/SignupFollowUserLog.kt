package tv.quasalia.service.log

import unnamed.l7b

/**
 * The event name "follow_user_signup" orders its words differently from the class name.
 */
class SignupFollowUserLog(
        @field:l7b("follow_user_id") val followUserId: Long
) : BaseLog("follow_user_signup")

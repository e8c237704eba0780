package tv.quasalia.service.log

import unnamed.l7b

/**
 * The name given to BaseLog ends in "_flow" and does not match the class name.
 */
class FollowUserFootprintLog(
    @l7b("follow_user_id") val followUserId: Long,
) : BaseLog("follow_user_footprint_flow")

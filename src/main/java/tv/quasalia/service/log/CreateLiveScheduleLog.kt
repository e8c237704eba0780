package tv.quasalia.service.log

import unnamed.l7b

/**
 * Extends BaseLog directly, so its fields sit on the class itself.
 */
class CreateLiveScheduleLog (
        @field:l7b("live_schedule_id") val id: Long,
        @field:l7b("twitter_sharing") val twitterSharing: Int,
        @field:l7b("start") val start: Long
): BaseLog("create_live_schedule")

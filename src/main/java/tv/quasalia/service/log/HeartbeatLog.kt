package tv.quasalia.service.log

import unnamed.l7b

/**
 * itemType defaults to "STREAM". pageInfo and intervalPlayDuration are optional and stay null when
 * omitted. Both durations are Longs.
 */
class HeartbeatLog(
    itemId: String,
    creatorId: String,
    stayDuration: Long,
    itemType: String = "STREAM",
    pageInfo: RecommendLog.PageInfo? = null,
    intervalPlayDuration: Long? = null
) : RecommendLog(
    "HEARTBEAT",
    HeartbeatLog.Param(
        itemId = itemId,
        itemType = itemType,
        creatorId = creatorId,
        stayDuration = stayDuration,
        intervalPlayDuration = intervalPlayDuration
    ),
    pageInfo
) {
    data class Param(
        @l7b("item_id") val itemId: String,
        @l7b("item_type") val itemType: String,
        @l7b("creator_id") val creatorId: String,
        @l7b("stay_duration") val stayDuration: Long,
        @l7b("interval_play_duration") val intervalPlayDuration: Long? = null
    ) : ActionParam
}

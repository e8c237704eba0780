package tv.quasalia.service.log

import unnamed.l7b

/**
 * 离开内容
 */
class ContentLeaveLog(
    itemId: String,
    creatorId: String,
    totalDuration: Long,
    itemType: String = "STREAM",
    pageInfo: RecommendLog.PageInfo? = null,
    actualPlayTime: Long? = null//实际播放时长
) : RecommendLog(
    "CONTENT_LEAVE", Param(itemId, itemType = itemType, creatorId, totalDuration, actualPlayTime), pageInfo
) {
    /**
     * Filled by position from the outer constructor. totalDuration is always required, and
     * actualPlayTime stays null when the caller omits it.
     */
    data class Param(
        @field:l7b("item_id") val itemId: String,
        @field:l7b("item_type") val itemType: String,
        @field:l7b("creator_id") val creatorId: String,
        @field:l7b("total_duration") val totalDuration: Long,
        @field:l7b("actual_play_time") val actualPlayTime: Long? = null
    ) : ActionParam
}

/*
 * Records leaving a content item under the action "CONTENT_LEAVE". totalDuration is required and
 * itemType defaults to "STREAM". The actual play time is optional and sits last, after pageInfo,
 * so it must be passed by name or after a pageInfo argument.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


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
     * totalDuration and actualPlayTime are both Long and are stored exactly as the constructor
     * received them, with no conversion.
     */
    data class Param(
        @field:SerializedName("item_id") val itemId: String,
        @field:SerializedName("item_type") val itemType: String,
        @field:SerializedName("creator_id") val creatorId: String,
        @field:SerializedName("total_duration") val totalDuration: Long,
        @field:SerializedName("actual_play_time") val actualPlayTime: Long? = null
    ) : ActionParam
}

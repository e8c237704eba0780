/*
 * Reports time spent on an item as a RecommendLog named HEARTBEAT. Item, creator and durations go
 * into a Param, which is passed on with the optional page info.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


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
        @SerializedName("item_id") val itemId: String,
        @SerializedName("item_type") val itemType: String,
        @SerializedName("creator_id") val creatorId: String,
        @SerializedName("stay_duration") val stayDuration: Long,
        @SerializedName("interval_play_duration") val intervalPlayDuration: Long? = null
    ) : ActionParam
}

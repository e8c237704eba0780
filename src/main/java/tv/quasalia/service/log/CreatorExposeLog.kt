/*
 * Records that a creator was shown, under the action "CREATOR_EXPOSE", with optional page info.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


/**
 * 播主曝光
 */
class CreatorExposeLog(
    creatorId: String,
    pageInfo: RecommendLog.PageInfo? = null
) : RecommendLog("CREATOR_EXPOSE", Param(creatorId), pageInfo) {
    /**
     * Holds only the creator id, serialized as creator_id.
     */
    data class Param(
        @field:SerializedName("creator_id") val creatorId: String
        ) : ActionParam
}

/*
 * Describes a creator follow as a RecommendLog under the action name CREATOR_FOLLOW: the
 * constructor packs its three required strings and the optional source into a Param, then hands
 * that Param to RecommendLog along with the optional page info.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class CreatorFollowLog(
    creatorId: String,
    followStatus: String,
    followType: String,
    pageInfo: RecommendLog.PageInfo? = null,
    followSource: String? = null,
) : RecommendLog(
    "CREATOR_FOLLOW",
    CreatorFollowLog.Param(
        creatorId = creatorId,
        followStatus = followStatus,
        followType = followType,
        followSource = followSource
    ),
    pageInfo
) {
    data class Param(
        @SerializedName("creator_id") val creatorId: String,
        @SerializedName("follow_status") val followStatus: String,
        @SerializedName("follow_type") val followType: String,
        @SerializedName("follow_source") val followSource: String? = null,
    ) : ActionParam
}

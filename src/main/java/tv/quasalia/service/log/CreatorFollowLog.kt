package tv.quasalia.service.log

import unnamed.l7b

/**
 * Logged with action "CREATOR_FOLLOW". followSource and pageInfo are optional and stay null when
 * the caller omits them.
 */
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
        @l7b("creator_id") val creatorId: String,
        @l7b("follow_status") val followStatus: String,
        @l7b("follow_type") val followType: String,
        @l7b("follow_source") val followSource: String? = null,
    ) : ActionParam
}

package tv.quasalia.service.log

import unnamed.l7b

/**
 * 播主曝光
 */
class CreatorExposeLog(
    creatorId: String,
    pageInfo: RecommendLog.PageInfo? = null
) : RecommendLog("CREATOR_EXPOSE", Param(creatorId), pageInfo) {
    /**
     * Carries only the creator id, with no item fields, unlike the content logs.
     */
    data class Param(
        @field:l7b("creator_id") val creatorId: String
        ) : ActionParam
}

package tv.quasalia.service.log

import unnamed.l7b

/**
 * 详情页
 */
class ContentDetailExposeLog(
    itemId: String,
    creatorId: String,
    itemType: String = "STREAM",
    pageInfo: RecommendLog.PageInfo? = null,
    enterSource: String? = null,//详情页入口来源
    contentCoverType: String? = null,
    contentHotScore: Int? = null
) : RecommendLog(
    "CONTENT_DETAIL_EXPOSE",
    Param(itemId, itemType, creatorId, enterSource, contentCoverType, contentHotScore),
    pageInfo
) {
    /**
     * The outer constructor lists creatorId before itemType, but Param lists itemType first. The
     * positional call depends on this order, and a swap would compile silently because both are
     * strings.
     */
    data class Param(
        @field:l7b("item_id") val itemId: String,
        @field:l7b("item_type") val itemType: String,
        @field:l7b("creator_id") val creatorId: String,
        @field:l7b("enter_source") val enterSource: String? = null,
        @field:l7b("content_cover_type") val contentCoverType: String? = null,
        @field:l7b("content_hot_score") val contentHotScore: Int? = null
    ) : ActionParam
}

/*
 * Records a view of a content detail page, passed to RecommendLog as the action
 * "CONTENT_DETAIL_EXPOSE". Only the item and creator ids are required. itemType falls back to
 * "STREAM", while entry source, cover type and hot score stay null unless given.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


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
     * The field order here differs from the outer constructor, which takes creatorId before
     * itemType, so the call above reorders them by position. Keep both in step when adding fields.
     */
    data class Param(
        @field:SerializedName("item_id") val itemId: String,
        @field:SerializedName("item_type") val itemType: String,
        @field:SerializedName("creator_id") val creatorId: String,
        @field:SerializedName("enter_source") val enterSource: String? = null,
        @field:SerializedName("content_cover_type") val contentCoverType: String? = null,
        @field:SerializedName("content_hot_score") val contentHotScore: Int? = null
    ) : ActionParam
}

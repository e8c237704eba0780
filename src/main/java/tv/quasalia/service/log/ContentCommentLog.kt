package tv.quasalia.service.log

import unnamed.l7b

/**
 * 评论内容
 */
class ContentCommentLog(
    itemId: String,
    itemType: String,
    creatorId: String,
    commentContent: String,
    commentId: String,
    pageInfo: RecommendLog.PageInfo? = null
) : RecommendLog(
    "CONTENT_COMMENT",
    Param(itemId, itemType = itemType, creatorId, commentContent, commentId), pageInfo
) {
    /**
     * Arguments are passed by position, with itemType named in its own slot, so this property
     * order must stay as declared.
     */
    data class Param(
        @field:l7b("item_id") val itemId: String,
        @field:l7b("item_type") val itemType: String,
        @field:l7b("creator_id") val creatorId: String,
        @field:l7b("comment_content") val commentContent: String,
        @field:l7b("comment_id") val commentId: String
    ) : ActionParam
}

/*
 * Records a comment left on a content item. The constructor packs the item, creator and comment
 * details into Param and passes it to RecommendLog under the action "CONTENT_COMMENT", along with
 * optional page info.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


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
     * All five fields are required strings, and the annotations set the snake_case keys Gson uses
     * when writing them.
     */
    data class Param(
        @field:SerializedName("item_id") val itemId: String,
        @field:SerializedName("item_type") val itemType: String,
        @field:SerializedName("creator_id") val creatorId: String,
        @field:SerializedName("comment_content") val commentContent: String,
        @field:SerializedName("comment_id") val commentId: String
    ) : ActionParam
}

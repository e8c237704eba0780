/*
 * Builds a CONTENT_CARD_CLICK recommendation log. The flat constructor arguments are packed into a
 * Param, which is handed to RecommendLog as actionParam together with the optional pageInfo.
 * Callers give only the item id, item type and creator id, and every other argument defaults to
 * null.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ContentCardClickLog(
        itemId : String,
        itemType : String,
        creatorId : String,
        pageInfo: RecommendLog.PageInfo? = null,
        referScene: String? = null,
        contentCoverType: String? = null,
        tabName: String? = null
) : RecommendLog(
        event = "CONTENT_CARD_CLICK",
        actionParam = Param(itemId, itemType, creatorId, referScene, contentCoverType, tabName),
        pageInfo = pageInfo
) {
    /**
     * ActionParam payload for a card click. item_id, item_type and creator_id are required, while
     * refer_scene, content_cover_type and tab_name stay null unless given.
     */
    data class Param(
            @SerializedName("item_id")
            val itemId: String,
            @SerializedName("item_type")
            val itemType: String,
            @SerializedName("creator_id")
            val creatorId: String,
            @SerializedName("refer_scene")
            val referScene: String? = null,
            @SerializedName("content_cover_type")
            val contentCoverType: String? = null,
            @SerializedName("tab_name")
            val tabName: String? = null
    ) : ActionParam
}

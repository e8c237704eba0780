/*
 * Builds a CONTENT_CARD_EXPOSE recommendation log with the same structure as the click log but its
 * own Param type. Item, type and creator ids, plus the optional scene, cover type and tab name, go
 * into Param, which is passed with pageInfo to RecommendLog.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ContentCardExposeLog(
        itemId : String,
        itemType : String,
        creatorId : String,
        pageInfo: RecommendLog.PageInfo? = null,
        referScene: String? = null,
        contentCoverType: String? = null,
        tabName: String? = null
) : RecommendLog(
        event = "CONTENT_CARD_EXPOSE",
        actionParam = Param(itemId, itemType, creatorId, referScene, contentCoverType, tabName),
        pageInfo = pageInfo
) {
    /**
     * ActionParam payload for a card exposure. The three ids are required, and the three optional
     * string fields default to null.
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

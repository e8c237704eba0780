package tv.quasalia.service.log

import unnamed.l7b

/**
 * Param is built positionally from six Strings, so swapping two arguments compiles but records the
 * wrong fields.
 */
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
     * The optional fields default to null, so refer_scene, content_cover_type and tab_name are
     * null unless given.
     */
    data class Param(
            @l7b("item_id")
            val itemId: String,
            @l7b("item_type")
            val itemType: String,
            @l7b("creator_id")
            val creatorId: String,
            @l7b("refer_scene")
            val referScene: String? = null,
            @l7b("content_cover_type")
            val contentCoverType: String? = null,
            @l7b("tab_name")
            val tabName: String? = null
    ) : ActionParam
}

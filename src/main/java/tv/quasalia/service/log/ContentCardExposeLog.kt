package tv.quasalia.service.log

import unnamed.l7b

/**
 * Same shape as ContentCardClickLog but with the event CONTENT_CARD_EXPOSE. Param is built
 * positionally from all-String arguments, so order matters.
 */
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
     * Matches ContentCardClickLog.Param field for field, but the two are distinct types and not
     * interchangeable.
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

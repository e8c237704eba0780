package tv.quasalia.service.log

import unnamed.l7b

/**
 * A log of the recommendation feed ("recommend"): which [event] happened, its parameters, and the
 * page it happened on when the caller knows it.
 */
open class RecommendLog(
    @field:l7b("event") private val event: String,
    @field:l7b("action_param") private val actionParam: ActionParam,
    @field:l7b("page_info") private val pageInfo: PageInfo? = null,
) : BaseLog("recommend") {

    /** The page a recommendation log comes from. */
    class PageInfo
}

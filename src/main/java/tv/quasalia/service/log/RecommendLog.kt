package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName as l7b

/**
 * A log of the recommendation events (content and creator exposures, clicks, comments, gifts,
 * follows, stays): the event's name, its parameters and, where known, the page it happened on.
 */
open class RecommendLog(
    @l7b("event") val event: String,
    @l7b("action_param") val actionParam: ActionParam,
    @l7b("page_info") val pageInfo: PageInfo? = null
) : BaseLog("recommend") {

    /** The page a recommendation event happened on. */
    class PageInfo
}

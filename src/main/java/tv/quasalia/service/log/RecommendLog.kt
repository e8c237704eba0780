package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName

/**
 * A log of the recommendation events (content and creator exposures, clicks, comments, gifts,
 * follows, stays): the event's name, its parameters and, where known, the page it happened on.
 */
open class RecommendLog(
    @SerializedName("event") val event: String,
    @SerializedName("action_param") val actionParam: ActionParam,
    @SerializedName("page_info") val pageInfo: PageInfo? = null
) : BaseLog("recommend") {

    /** The page a recommendation event happened on. */
    class PageInfo
}

package tv.quasalia.service.log

import unnamed.l7b

/**
 * Same fields as SelectSearchTagLog, but with userId in place of tagId.
 */
class SelectSearchUserLog(
        @field:l7b("search_id") val searchId: String,
        @field:l7b("user_id") val userId: Long,
        @field:l7b("row") val row: Int,
        @field:l7b("summarized") val summarized: Int
) : BaseLog("select_search_user")

package tv.quasalia.service.log

import unnamed.l7b

/**
 * The values of row and summarized are stored as given, with no range check.
 */
class SelectSearchTagLog(
        @field:l7b("search_id") val searchId: String,
        @field:l7b("tag_id") val tagId: Long,
        @field:l7b("row") val row: Int,
        @field:l7b("summarized") val summarized: Int
) : BaseLog("select_search_tag")

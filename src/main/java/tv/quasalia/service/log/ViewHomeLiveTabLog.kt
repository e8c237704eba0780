package tv.quasalia.service.log

import unnamed.l7b

/**
 * The values of kind and index are stored as given, and index is not range-checked.
 */
class ViewHomeLiveTabLog(
        @field:l7b("kind") val kind: String,
        @field:l7b("index") val index: Int
) : BaseLog("view_home_live_tab")

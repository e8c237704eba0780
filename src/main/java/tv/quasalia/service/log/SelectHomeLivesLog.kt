package tv.quasalia.service.log

import unnamed.l7b

/**
 * A live chosen in the home live list: its host, its session, the category kind it was listed
 * under and its 1-based position there.
 */
class SelectHomeLivesLog(
        @field:l7b("host_id") val hostId: Long,
        @field:l7b("live_session_id") val liveSessionId: Long,
        @field:l7b("kind") val kind: String,
        @field:l7b("index") val index: Int
) : BaseLog("select_home_lives")

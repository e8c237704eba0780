package tv.quasalia.service.log

import unnamed.l7b

/**
 * The fields are private, so callers cannot read them back once the log is built.
 */
class SwitchLiveByFlickLog(
        @field:l7b("from_live_session_id") private val fromLiveSessionId: Long,
        @field:l7b("from_host_id") private val fromHostId: Long,
        @field:l7b("to_live_session_id") private val toLiveSessionId: Long,
        @field:l7b("to_host_id") private val toHostId: Long
) : BaseLog("switch_live_by_flick")

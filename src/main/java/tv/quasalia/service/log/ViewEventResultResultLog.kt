package tv.quasalia.service.log

import unnamed.l7b

/**
 * Records only the event id.
 */
class ViewEventResultResultLog(
        @field:l7b("event_id") val eventId: Long
) : BaseLog("view_event_result_result")

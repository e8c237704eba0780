package tv.quasalia.service.log

import unnamed.l7b

/**
 * Open base class for gift events. Each subclass supplies its own event name and may add fields.
 */
open class SendLiveGiftLog(
        name: String,
        @field:l7b("host_id") val hostId: Long,
        @field:l7b("event_id") val eventId: Long,
        @field:l7b("gift_id") val giftId: Int
) : BaseLog(name)

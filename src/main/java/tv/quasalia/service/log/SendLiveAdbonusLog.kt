package tv.quasalia.service.log

import unnamed.l7b

/**
 * Adds anonymous to the host, event and gift fields shared through SendLiveGiftLog.
 */
class SendLiveAdbonusLog(
        hostId: Long,
        eventId: Long,
        giftId: Int,
        @field:l7b("anonymous") val anonymous: Int
) : SendLiveGiftLog("send_live_adbonus", hostId, eventId, giftId)

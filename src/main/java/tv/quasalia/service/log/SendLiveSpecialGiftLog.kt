package tv.quasalia.service.log

import unnamed.l7b

/**
 * Same shape as SendLiveAdbonusLog; only the event name differs.
 */
class SendLiveSpecialGiftLog(
        hostId: Long,
        eventId: Long,
        giftId: Int,
        @field:l7b("anonymous") val anonymous: Int
) : SendLiveGiftLog("send_live_special_gift", hostId, eventId, giftId)

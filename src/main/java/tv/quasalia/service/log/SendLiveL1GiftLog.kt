package tv.quasalia.service.log

import unnamed.l7b

/**
 * Adds amount to the shared gift fields, and amount is not validated.
 */
class SendLiveL1GiftLog(
        hostId: Long,
        eventId: Long,
        giftId: Int,
        @field:l7b("amount") val amount: Int
) : SendLiveGiftLog("send_live_l1_gift", hostId, eventId, giftId)

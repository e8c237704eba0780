/*
 * L1 gift log: it forwards the host, event and gift ids to SendLiveGiftLog and adds an amount.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class SendLiveL1GiftLog(
        hostId: Long,
        eventId: Long,
        giftId: Int,
        @field:SerializedName("amount") val amount: Int
) : SendLiveGiftLog("send_live_l1_gift", hostId, eventId, giftId)

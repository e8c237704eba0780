/*
 * Special gift log: like the adbonus log, it adds an anonymous value to the shared gift ids.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class SendLiveSpecialGiftLog(
        hostId: Long,
        eventId: Long,
        giftId: Int,
        @field:SerializedName("anonymous") val anonymous: Int
) : SendLiveGiftLog("send_live_special_gift", hostId, eventId, giftId)

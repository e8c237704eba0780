/*
 * Adbonus gift log: it passes the host, event and gift ids up to SendLiveGiftLog and adds an
 * anonymous value.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class SendLiveAdbonusLog(
        hostId: Long,
        eventId: Long,
        giftId: Int,
        @field:SerializedName("anonymous") val anonymous: Int
) : SendLiveGiftLog("send_live_adbonus", hostId, eventId, giftId)

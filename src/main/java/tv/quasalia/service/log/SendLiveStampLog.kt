/*
 * Stamp log with only the shared host, event and gift ids, named "send_live_stamp".
 */
package tv.quasalia.service.log

class SendLiveStampLog(
        hostId: Long,
        eventId: Long,
        giftId: Int
) : SendLiveGiftLog("send_live_stamp", hostId, eventId, giftId)

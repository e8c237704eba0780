/*
 * Super comment log that reuses the gift ids unchanged, named "send_live_super_comment".
 */
package tv.quasalia.service.log

class SendLiveSuperCommentLog(
        hostId: Long,
        eventId: Long,
        giftId: Int
) : SendLiveGiftLog("send_live_super_comment", hostId, eventId, giftId)

package tv.quasalia.service.log

import unnamed.l7b

/**
 * Queued purchase ids arrive as one String rather than a list.
 */
class GiftItemExpiredLog(
    @l7b("host_id") val hostId: Long,
    @l7b("item_purchase_id") val itemPurchaseId: Long,
    @l7b("queue_item_purchase_ids") val queueItemPurchaseIds: String
) : BaseLog("gift_item_expired")

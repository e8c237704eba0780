package tv.quasalia.service.log

import unnamed.l7b

/**
 * Same fields as GiftItemExpiredLog, plus the error code, message and domain.
 */
class ItemConsumeFailedLog(
    @l7b("host_id") val hostId: Long,
    @l7b("item_purchase_id") val itemPurchaseId: Long,
    @l7b("queue_item_purchase_ids") val queueItemPurchaseIds: String,
    @l7b("error_code") val errorCode: Int,
    @l7b("error_message") val errorMessage: String,
    @l7b("error_domain") val errorDomain: String
) : BaseLog("item_consume_failed")

/*
 * Logs an expired gift item with host and purchase ids; the queued purchase ids travel as one
 * caller-formatted string.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class GiftItemExpiredLog(
    @SerializedName("host_id") val hostId: Long,
    @SerializedName("item_purchase_id") val itemPurchaseId: Long,
    @SerializedName("queue_item_purchase_ids") val queueItemPurchaseIds: String
) : BaseLog("gift_item_expired")

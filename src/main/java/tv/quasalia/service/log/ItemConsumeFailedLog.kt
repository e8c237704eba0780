/*
 * Logs a failed item consumption with host and purchase ids and the queued ids as one string. It
 * also carries the error's code, message and domain.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ItemConsumeFailedLog(
    @SerializedName("host_id") val hostId: Long,
    @SerializedName("item_purchase_id") val itemPurchaseId: Long,
    @SerializedName("queue_item_purchase_ids") val queueItemPurchaseIds: String,
    @SerializedName("error_code") val errorCode: Int,
    @SerializedName("error_message") val errorMessage: String,
    @SerializedName("error_domain") val errorDomain: String
) : BaseLog("item_consume_failed")

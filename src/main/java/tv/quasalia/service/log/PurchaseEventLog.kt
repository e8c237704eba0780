package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


/**
 * A tap toward buying coins (the movie gift sheet's buy coins button passes (null, 1, null)): where it
 * came from, its kind and the item's price, where known. The event name is not in the tree (GUESS).
 */
class PurchaseEventLog(
        @SerializedName("source")
        val source: String?,
        @SerializedName("kind")
        val kind: Int,
        @SerializedName("price")
        val price: Int?
) : BaseLog("purchase_event")

/** A coin purchase that went through, with its price. The event name is not in the tree (GUESS). */
class PurchaseEventSuccessLog(
        @SerializedName("price")
        val price: String?
) : BaseLog("purchase_event_success")

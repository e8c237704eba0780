package tv.quasalia.service.log

import unnamed.l7b

/**
 * A tap toward buying coins (the movie gift sheet's buy coins button passes (null, 1, null)): where it
 * came from, its kind and the item's price, where known. The event name is not in the tree (GUESS).
 */
class PurchaseEventLog(
        @l7b("source")
        val source: String?,
        @l7b("kind")
        val kind: Int,
        @l7b("price")
        val price: Int?
) : BaseLog("purchase_event")

/** A coin purchase that went through, with its price. The event name is not in the tree (GUESS). */
class PurchaseEventSuccessLog(
        @l7b("price")
        val price: String?
) : BaseLog("purchase_event_success")

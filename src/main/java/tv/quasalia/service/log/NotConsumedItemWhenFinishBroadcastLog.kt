package tv.quasalia.service.log

import unnamed.l7b

/**
 * Sent when a broadcast finishes with items that were used in it but never consumed; itemIds is
 * their comma-joined list.
 */
class NotConsumedItemWhenFinishBroadcastLog(
    @l7b("user_id") val userId: Long,
    @l7b("item_ids") val itemIds: String,
) : BaseLog("not_consumed_item_when_finish_broadcast")

package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


/**
 * Sent when a broadcast finishes with items that were used in it but never consumed; itemIds is
 * their comma-joined list.
 */
class NotConsumedItemWhenFinishBroadcastLog(
    @SerializedName("user_id") val userId: Long,
    @SerializedName("item_ids") val itemIds: String,
) : BaseLog("not_consumed_item_when_finish_broadcast")

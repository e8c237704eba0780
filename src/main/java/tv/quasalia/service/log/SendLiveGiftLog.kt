/*
 * Open base for the gift logs; each subclass supplies its own event name, and this class holds the
 * shared host, event and gift ids.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


open class SendLiveGiftLog(
        name: String,
        @field:SerializedName("host_id") val hostId: Long,
        @field:SerializedName("event_id") val eventId: Long,
        @field:SerializedName("gift_id") val giftId: Int
) : BaseLog(name)

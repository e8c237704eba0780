/*
 * Pairs a user_id with a timestamp in JSON, and either missing key reads as 0.
 */
package tv.quasalia.service.data.trtc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TRTCSeiMessage(
    @Json(name = "user_id") @JvmField val userId: Long = 0L,
    @JvmField val timestamp: Long = 0L
)

/*
 * Holds one streamer record, which a Moshi-generated adapter decodes from JSON by mapping the
 * snake_case keys to these properties.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.quasalia.service.data.moshi.adapter.IntBool

@JsonClass(generateAdapter = true)
data class StreamingUser(
    val id: Long,
    val name: String,
    @Json(name = "profile_image_url") val profileImageUrl: String,
    @Json(name = "is_streaming") val isStreaming: Boolean,
    @Json(name = "superfan_limited") @IntBool val superfanLimited: Boolean,
    @Json(name = "fanclub_limited") @IntBool val fanclubLimited: Boolean,
    @Json(name = "new_user_limited") @IntBool val newUserLimited: Boolean,
)

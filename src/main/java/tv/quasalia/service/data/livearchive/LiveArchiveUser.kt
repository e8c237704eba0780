/*
 * Holds a user's id, name and image URL, which Moshi reads from profile_image_url.
 */
package tv.quasalia.service.data.livearchive

import com.squareup.moshi.Json


data class LiveArchiveUser(
    val id: Long,
    val name: String,
    @Json(name = "profile_image_url")
    val profileImageUrl: String,
)

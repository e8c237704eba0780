/*
 * Sender profile embedded in each received message: a numeric id, a display name and a profile
 * image URL.
 */
package tv.quasalia.service.data.groupchat.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkGroupchatUser(
    val id: Long,
    val name: String,
    @Json(name = "profile_image_url")
    val profileImageUrl: String
)

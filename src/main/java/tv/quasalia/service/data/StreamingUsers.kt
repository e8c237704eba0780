/*
 * Groups the followed and the followable streamers from one JSON response; if a key is missing,
 * its default leaves that list empty.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamingUsers(
    @Json(name = "following_streamers") val followingUsers: List<StreamingUser> = emptyList(),
    @Json(name = "users") val followableUsers: List<StreamingUser> = emptyList(),
)

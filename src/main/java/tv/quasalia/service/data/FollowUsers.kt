/*
 * Wraps the followed users that Moshi finds under the JSON key users.
 */
package tv.quasalia.service.data

import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class FollowUsers(
    val users: List<FollowUser>
)

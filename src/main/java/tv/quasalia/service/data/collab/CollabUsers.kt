/*
 * Wraps the users array of a JSON response, keeping its order.
 */
package tv.quasalia.service.data.collab

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollabUsers(
    val users: List<CollabUser>
)

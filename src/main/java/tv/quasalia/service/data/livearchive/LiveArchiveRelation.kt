/*
 * Holds the follow and fanclub flags, which Moshi reads from snake_case keys.
 */
package tv.quasalia.service.data.livearchive

import com.squareup.moshi.Json


data class LiveArchiveRelation(
    @Json(name = "is_follow")
    val isFollow: Boolean,
    @Json(name = "is_fanclub")
    val isFanclub: Boolean,
)

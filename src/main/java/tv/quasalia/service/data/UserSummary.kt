/*
 * Moshi model for a user's id, name and optional icon URL.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class UserSummary (
    val id: Long,
    val name: String,
    @Json(name = "icon") val iconUrl: String?
)

/*
 * Holds one awarded event decoded by Moshi, with @Json names mapping snake_case keys to fields.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json

/**
 * Fields with defaults may be missing from the JSON; the team fields are nullable.
 */
data class AwardedEvent(
    val id: Long,
    val title: String = "",
    val kind: Int,
    @Json(name = "genre_id") val genreId: Int = 0,
    val banner: String,
    val start: Long,
    val end: Long,
    val score: Long,
    val rank: Int,
    val link: String = "",
    @Json(name = "team_name") val teamName: String? = null,
    @Json(name = "team_color") val teamColor: String? = null,
    @Json(name = "team_score") val teamScore: Long? = null,
    val target: Int
)

/*
 * Holds one batch of footprints. Here viewed_at becomes readTimestamp, and both it and cursor may
 * be null.
 */
package tv.quasalia.service.data.footprint

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FootprintResponse(
    val footprints: List<Footprint>,
    val cursor: String?,
    @Json(name = "viewed_at") val readTimestamp: Long?
)

/*
 * Error body of a failed live entry: optional fan club id and localized message, title read from
 * err_title.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveEnterErrorResponse(
    @Json(name = "fanclub_id") val fanclubId: Long?,
    @Json(name = "err_title") val title: LocalizedMessage?,
    val message: LocalizedMessage?,
)

/*
 * Moshi model of a live-entry error body: a required message, plus optional title and fanclub id.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class VerifyLiveEnterErrorResponse(
    @Json(name = "fanclub_id")
    val fanclubId: Long?,
    @Json(name = "err_title")
    val title: LocalizedMessage?,
    val message: LocalizedMessage
)

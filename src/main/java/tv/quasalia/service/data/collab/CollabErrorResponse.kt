/*
 * Error body decoded by Moshi: the title, read from the err_title key, may be absent, but message
 * is required.
 */
package tv.quasalia.service.data.collab

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.quasalia.service.data.LocalizedMessage

@JsonClass(generateAdapter = true)
data class CollabErrorResponse(
    @Json(name = "err_title")
    val title: LocalizedMessage?,
    val message: LocalizedMessage
)

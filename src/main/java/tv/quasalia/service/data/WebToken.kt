/*
 * Moshi model carrying the string from the service_login JSON field.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class WebToken(
    @Json(name = "service_login")
    val serviceLogin: String
)

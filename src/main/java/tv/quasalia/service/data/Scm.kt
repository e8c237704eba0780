/*
 * Moshi model wrapping a single URL string read from JSON.
 */
package tv.quasalia.service.data

import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class Scm(val url: String)

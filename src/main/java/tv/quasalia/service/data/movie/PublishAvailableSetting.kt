/*
 * JSON-decoded events open for publishing, plus whether a fanclub exists.
 */
package tv.quasalia.service.data.movie

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PublishAvailableSetting(val events: List<SimpleEvent>, @Json(name = "has_fanclub") val hasFanclub: Boolean)

package tv.quasalia.service.data.movie

import unnamed.Json
import unnamed.JsonClass

/*
Movie Setting Data classes
 */

@JsonClass(generateAdapter = true)
data class CurrentMovieSetting(
        val title: String,
        val event: SimpleEvent?,
        val visibility: Int,
        @Json(name = "is_published") val isPublished: Boolean,
        @Json(name = "thumbnail_url") val thumbnailUrl: String
)

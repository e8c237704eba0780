package tv.quasalia.service.data.liveBrowser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * shortURL から復元した URL のmodel
 */
@JsonClass(generateAdapter = true)
data class ExpandedUrl(
        @Json(name = "expanded_url")
        val url: String)

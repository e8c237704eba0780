/*
 * Moshi JSON model that wraps one GameTitle read from the "game_title" key.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameTitleOther(
    @Json(name = "game_title")
    val gameTitle: GameTitle
)

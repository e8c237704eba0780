/*
 * Moshi response model that holds a single GameTitle parsed from the "game_title" JSON key.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameTitlesResponse(
        @Json(name = "game_title")
        val gameTitle: GameTitle)

/*
 * One page of game makers decoded by Moshi, paired with the JSON has_next flag.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class GameMakerList(
    @Json(name = "game_makers")
    val gameMakers: List<GameMaker>,
    @Json(name = "has_next")
    val hasNext: Boolean
)

/*
 * One page of game titles decoded by Moshi, paired with the JSON has_next flag.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class GameTitleDataList(
    @Json(name = "game_titles")
    val gameTitles: List<GameTitle>,
    @Json(name = "has_next")
    val hasNext: Boolean
)

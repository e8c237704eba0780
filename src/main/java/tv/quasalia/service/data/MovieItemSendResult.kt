/*
 * Builds the result of sending a movie item from a raw JSONObject, with missing numbers and flags
 * read as zero or false.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import org.json.JSONObject
import tv.quasalia.service.data.fanrank.SuperfanRank

data class MovieItemSendResult(
    val coin: Int,
    val freeCoin: Int,
    val level: Level,
    val movie: Movie,
    val isFollowed: Boolean,
    val superfanRank: SuperfanRank
) {
    /**
     * A missing or non-object movie makes the !! throw. superfan_rank indexes
     * SuperfanRank.values(), so an absent key falls back to NONE.
     */
    constructor(response: JSONObject) : this(
        coin = response.optInt("coin"),
        freeCoin = response.optInt("free_coin"),
        level = Level(response.optJSONObject("level")),
        movie = Movie.fromJson(response.optJSONObject("movie")!!),
        isFollowed = response.optBoolean("is_followed"),
        superfanRank = SuperfanRank.values()[
                response.optInt("superfan_rank", SuperfanRank.NONE.ordinal)]
    )

    data class Level(
        @Json(name = "level") val level: Int,
        @Json(name = "level_exp") val levelExp: Int,
        @Json(name = "level_goal") val levelGoal: Int
    ) {
        // A missing level object gives Level(0, 0, 0).
        constructor(response: JSONObject?) : this(
            level = response?.optInt("level") ?: 0,
            levelExp = response?.optInt("level_exp") ?: 0,
            levelGoal = response?.optInt("level_goal") ?: 0
        )
    }
}

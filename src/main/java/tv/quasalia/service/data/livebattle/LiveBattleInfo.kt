/*
 * Holds the state of one live battle decoded from server JSON: start and end times, finish and
 * result flags, an optional winner, megaphone count, both players and a timestamp. The companion
 * turns an org.json object into a model through Moshi.
 */
package tv.quasalia.service.data.livebattle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Only winner_user_id has a default, so it becomes null when absent. Every other key must be
 * present, or decoding fails.
 */
@JsonClass(generateAdapter = true)
data class LiveBattleInfo(
    @Json(name = "id") val liveBattleId: Long,
    @Json(name = "start_time") val startTimeMillis: Long,
    @Json(name = "end_time") val endTimeMillis: Long,
    @Json(name = "is_finished") val isFinished: Boolean,
    @Json(name = "is_result_announced") val isResultAnnounced: Boolean,
    @Json(name = "winner_user_id") val winnerUserId: Long? = null,
    @Json(name = "megaphone_count") val megaphoneCount: Int,
    @Json(name = "my_player_info") val myPlayerInfo: LiveBattlePlayerInfo,
    @Json(name = "opponent_player_info") val opponentPlayerInfo: LiveBattlePlayerInfo,
    @Json(name = "time_stamp") val timeStampMillis: Long
) {
    /**
     * Builds a new Moshi with KotlinJsonAdapterFactory on each call. It then round-trips the
     * JSONObject through its string form, so the input is decoded as plain JSON text.
     */
    companion object {
        // Returns null when the JSON cannot be parsed.
        @Suppress("SwallowedException")
        fun fromJson(json: JSONObject): LiveBattleInfo? = runCatching {
            (
                Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
            ).build().adapter(LiveBattleInfo::class.java)
                .fromJson(json.toString())
        }.getOrNull()
    }
}

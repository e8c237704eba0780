/*
 * Holds the daily streamer-rank ranking for one period, with its per-rank entries read from the
 * key "streamer_rank_rankings".
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamerRankDailyRanking(
    val period: Long,
    @Json(name = "streamer_rank_rankings") val rankings: List<StreamerRankRanking>
)

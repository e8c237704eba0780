/*
 * Pairs one streamer rank with its gem bonus table and the list of users ranked in it.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import tv.quasalia.service.data.streamerrank.StreamerRank

data class StreamerRankRanking(
    val rank: StreamerRank,
    @Json(name = "gem_bonus") val gemBonus: GemBonus,
    @Json(name = "rank_users") val users: List<StreamerRankRankingUserProfile>
)

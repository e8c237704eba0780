/*
 * Holds a streamer's availability, rank, star count, star group, score and superfan bonus, and
 * decodes them from JSON. Every property has a default, so keys absent from the JSON keep true,
 * UNKNOWN, UNDECIDED or zero.
 */
package tv.quasalia.service.data.streamerrank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import tv.quasalia.service.data.moshi.adapter.StreamerRankAdapter
import tv.quasalia.service.data.moshi.adapter.StreamerRankStarGroupAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@JsonClass(generateAdapter = true)
data class StreamerRankStatus(
    val available: Boolean = true,
    val rank: StreamerRank = StreamerRank.UNKNOWN,
    @Json(name = "star") val starCount: Int = 0,
    @Json(name = "star_group") val starGroup: StreamerRankStarGroup = StreamerRankStarGroup.UNDECIDED,
    val score: Long = 0L,
    @Json(name = "superfan_bonus") val superfanBonus: Int = 0
) {
    companion object {
        fun createFromJson(json: String): StreamerRankStatus? {
            // An empty string yields null without parsing; otherwise a Moshi instance built on
            // this call, with the rank and star group adapters, decodes the text.
            return if (json.isNotEmpty()) {
                Moshi.Builder()
                    .add(StreamerRankAdapter())
                    .add(StreamerRankStarGroupAdapter())
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(StreamerRankStatus::class.java)
                    .fromJson(json)
            } else null
        }
    }
}

/*
 * Converts a StreamerRank to and from its JSON integer, reading through fromValue and writing the
 * rank's value property.
 */
package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.quasalia.service.data.streamerrank.StreamerRank

internal class StreamerRankAdapter {
    @FromJson
    fun fromJson(value: Int): StreamerRank {
        return StreamerRank.fromValue(value)
    }

    @ToJson
    fun toJson(value: StreamerRank): Int {
        return value.value
    }
}

/*
 * Converts a StreamerRankStarGroup to and from its JSON integer, reading with fromValue and
 * writing back the group's value property.
 */
package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.quasalia.service.data.streamerrank.StreamerRankStarGroup

internal class StreamerRankStarGroupAdapter {
    @FromJson
    fun fromJson(value: Int): StreamerRankStarGroup {
        return StreamerRankStarGroup.fromValue(value)
    }

    @ToJson
    fun toJson(value: StreamerRankStarGroup): Int {
        return value.value
    }
}

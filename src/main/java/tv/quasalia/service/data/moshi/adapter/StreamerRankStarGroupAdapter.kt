package tv.quasalia.service.data.moshi.adapter

import tv.quasalia.service.data.streamerrank.StreamerRankStarGroup
import unnamed.vfc
import unnamed.ww4

/**
 * Written as its int value; fromValue decides what unknown numbers become.
 */
internal class StreamerRankStarGroupAdapter {
    @ww4
    fun fromJson(value: Int): StreamerRankStarGroup {
        return StreamerRankStarGroup.fromValue(value)
    }

    @vfc
    fun toJson(value: StreamerRankStarGroup): Int {
        return value.value
    }
}

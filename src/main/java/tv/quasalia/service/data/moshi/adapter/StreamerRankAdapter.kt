package tv.quasalia.service.data.moshi.adapter

import tv.quasalia.service.data.streamerrank.StreamerRank
import unnamed.vfc
import unnamed.ww4

/**
 * Written as its int value; fromValue handles unknown numbers.
 */
internal class StreamerRankAdapter {
    @ww4
    fun fromJson(value: Int): StreamerRank {
        return StreamerRank.fromValue(value)
    }

    @vfc
    fun toJson(value: StreamerRank): Int {
        return value.value
    }
}

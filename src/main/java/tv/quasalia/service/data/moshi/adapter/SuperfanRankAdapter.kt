package tv.quasalia.service.data.moshi.adapter

import tv.quasalia.service.data.fanrank.SuperfanRank
import unnamed.vfc
import unnamed.ww4

internal class SuperfanRankAdapter {
    @ww4
    fun fromJson(value: Int): SuperfanRank {
        return SuperfanRank.getRank(value)
    }

    @vfc
    fun toJson(value: SuperfanRank): Int {
        // The ordinal is written, so reordering SuperfanRank constants changes the encoded
        // numbers.
        return value.ordinal
    }
}

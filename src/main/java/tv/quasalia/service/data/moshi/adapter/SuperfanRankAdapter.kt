/*
 * Reads a SuperfanRank through getRank and writes its ordinal, so the written number follows the
 * constants' declaration order.
 */
package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.quasalia.service.data.fanrank.SuperfanRank

internal class SuperfanRankAdapter {
    @FromJson
    fun fromJson(value: Int): SuperfanRank {
        return SuperfanRank.getRank(value)
    }

    @ToJson
    fun toJson(value: SuperfanRank): Int {
        return value.ordinal
    }
}

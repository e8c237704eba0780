package tv.quasalia.service.data.moshi.adapter

import tv.quasalia.service.data.streamerrank.SkipCardStatus
import unnamed.vfc
import unnamed.ww4

/**
 * Written as its int value; fromValue handles unknown numbers.
 */
internal class SkipCardStatusAdapter {
    @ww4
    fun fromJson(value: Int): SkipCardStatus? {
        return SkipCardStatus.fromValue(value)
    }

    @vfc
    fun toJson(value: SkipCardStatus): Int {
        return value.value
    }
}

package tv.quasalia.service.data.moshi.adapter

import tv.quasalia.service.data.LiveKind
import unnamed.vfc
import unnamed.ww4

/**
 * Written as its int value; fromLiveKind makes unknown numbers Live.
 */
internal class LiveKindAdapter {
    @ww4
    fun fromJson(value: Int): LiveKind {
        return LiveKind.fromLiveKind(value)
    }

    @vfc
    fun toJson(value: LiveKind): Int {
        return value.value
    }
}

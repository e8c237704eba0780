package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.quasalia.service.data.LiveKind

/**
 * Written as its int value; fromLiveKind makes unknown numbers Live.
 */
internal class LiveKindAdapter {
    @FromJson
    fun fromJson(value: Int): LiveKind {
        return LiveKind.fromLiveKind(value)
    }

    @ToJson
    fun toJson(value: LiveKind): Int {
        return value.value
    }
}

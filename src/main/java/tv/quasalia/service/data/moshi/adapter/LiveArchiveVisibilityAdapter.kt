package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility

/**
 * Written as its int value; fromValue makes unknown numbers PRIVATE.
 */
internal class LiveArchiveVisibilityAdapter {
    @FromJson
    fun fromJson(value: Int): LiveArchiveVisibility {
        return LiveArchiveVisibility.fromValue(value)
    }

    @ToJson
    fun toJson(value: LiveArchiveVisibility): Int {
        return value.value
    }
}

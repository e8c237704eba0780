package tv.quasalia.service.data.moshi.adapter

import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility
import unnamed.vfc
import unnamed.ww4

/**
 * Written as its int value; fromValue makes unknown numbers PRIVATE.
 */
internal class LiveArchiveVisibilityAdapter {
    @ww4
    fun fromJson(value: Int): LiveArchiveVisibility {
        return LiveArchiveVisibility.fromValue(value)
    }

    @vfc
    fun toJson(value: LiveArchiveVisibility): Int {
        return value.value
    }
}

/*
 * Converts SkipCardStatus to and from its JSON integer; fromValue may return null, so the read
 * result is nullable.
 */
package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.quasalia.service.data.streamerrank.SkipCardStatus

internal class SkipCardStatusAdapter {
    @FromJson
    fun fromJson(value: Int): SkipCardStatus? {
        return SkipCardStatus.fromValue(value)
    }

    @ToJson
    fun toJson(value: SkipCardStatus): Int {
        return value.value
    }
}

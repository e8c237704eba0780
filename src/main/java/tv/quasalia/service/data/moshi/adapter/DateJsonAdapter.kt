package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

/**
 * Dates travel as epoch seconds, like every "created" time the server sends.
 */
class DateJsonAdapter {
    @FromJson
    fun fromJson(seconds: Long): Date = Date(seconds * 1000)

    @ToJson
    fun toJson(date: Date): Long = date.time / 1000
}

/*
 * Converts a notice Severity to and from the plain JSON integer it carries as value, reading
 * through Severity.fromValue.
 */
package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.quasalia.service.data.notice.NoticeInfo

internal class NoticeSeverityAdapter {
    @FromJson
    fun fromJson(value: Int): NoticeInfo.Notice.Severity {
        return NoticeInfo.Notice.Severity.fromValue(value)
    }

    @ToJson
    fun toJson(value: NoticeInfo.Notice.Severity): Int {
        return value.value
    }
}

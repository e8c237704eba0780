package tv.quasalia.service.data.moshi.adapter

import tv.quasalia.service.data.notice.NoticeInfo
import unnamed.vfc
import unnamed.ww4

/**
 * Severity is written as its int value; fromValue decides what unknown numbers become.
 */
internal class NoticeSeverityAdapter {
    @ww4
    fun fromJson(value: Int): NoticeInfo.Notice.Severity {
        return NoticeInfo.Notice.Severity.fromValue(value)
    }

    @vfc
    fun toJson(value: NoticeInfo.Notice.Severity): Int {
        return value.value
    }
}

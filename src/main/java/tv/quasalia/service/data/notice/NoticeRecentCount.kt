package tv.quasalia.service.data.notice

import com.squareup.moshi.JsonClass

/**
 * The unread count of /v5/notice/unread ({"count": n}).
 */
@JsonClass(generateAdapter = true)
data class NoticeRecentCount(
    val count: Int = 0,
) {
    /** True when at least one notice is unread. */
    val hasUnread: Boolean get() = count > 0
}

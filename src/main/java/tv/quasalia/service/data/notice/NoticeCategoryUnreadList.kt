package tv.quasalia.service.data.notice

import com.squareup.moshi.JsonClass

/** The unread counts of the notice categories that have any. */
@JsonClass(generateAdapter = true)
data class NoticeCategoryUnreadList(
    val unread: List<NoticeCategoryUnread> = emptyList(),
)

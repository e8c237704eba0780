package tv.quasalia.service.data.notice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** How many unread notices one category holds. */
@JsonClass(generateAdapter = true)
data class NoticeCategoryUnread(
    @Json(name = "category_id") val categoryId: Long,
    val count: Int = 0,
)

package tv.quasalia.service.data.notice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One notice category. Categories form a tree through parentId (null for a top-level one) and are
 * listed by sortPriority.
 */
@JsonClass(generateAdapter = true)
data class NoticeCategoryNode(
    val id: Long,
    @Json(name = "parent_id") val parentId: Long? = null,
    val name: String = "",
    @Json(name = "sort_priority") val sortPriority: Int = 0,
)

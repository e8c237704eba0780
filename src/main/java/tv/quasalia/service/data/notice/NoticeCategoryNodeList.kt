package tv.quasalia.service.data.notice

import com.squareup.moshi.JsonClass

/** Every notice category, as /v5/notice/category lists them. */
@JsonClass(generateAdapter = true)
data class NoticeCategoryNodeList(
    val nodes: List<NoticeCategoryNode> = emptyList(),
)

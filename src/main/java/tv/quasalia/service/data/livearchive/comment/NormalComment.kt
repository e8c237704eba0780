/*
 * Holds one plain chat comment, read from JSON by the snake_case @Json names. The manager and
 * fanclub flags use IntBool and default to false. Name, level and superfan rank may be null, but
 * body is required.
 */
package tv.quasalia.service.data.livearchive.comment

import com.squareup.moshi.Json
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.moshi.adapter.IntBool


data class NormalComment(
        override val kind: LiveArchiveCommentType,
        @Json(name = "user_id") val userId: Long,
        val name: String?,
        val level: Int?,
        @Json(name = "time_pos") override val timePos: Long,
        @Json(name = "is_manager") @IntBool val isManager: Boolean = false,
        @Json(name = "is_fanclub") @IntBool val isFanclub: Boolean = false,
        @Json(name = "superfan_rank") val superfanRank: SuperfanRank?,
        val body: String
) : LiveArchiveComment

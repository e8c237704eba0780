/*
 * Holds a fanclub join event from a live archive; level and body may be null, unlike userId and
 * name.
 */
package tv.quasalia.service.data.livearchive.comment

import com.squareup.moshi.Json

data class FanclubJoinComment(
        override val kind: LiveArchiveCommentType,
        @Json(name = "time_pos") override val timePos: Long,

        @Json(name = "user_id") val userId: Long,
        val name: String,
        val level: Int?,
        val body: String?
) : LiveArchiveComment

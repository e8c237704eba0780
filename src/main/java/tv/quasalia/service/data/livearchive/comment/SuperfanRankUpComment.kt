/*
 * Records a superfan rank-up in the archive; unlike SuperComment, userId and name are its own
 * fields, not interface overrides.
 */
package tv.quasalia.service.data.livearchive.comment

import tv.quasalia.service.data.fanrank.SuperfanRank
import unnamed.JsonName

data class SuperfanRankUpComment(
        override val kind: LiveArchiveCommentType,
        @JsonName(name = "time_pos") override val timePos: Long,
        @JsonName(name = "user_id") val userId: Long,
        val name: String,
        @JsonName(name = "superfan_rank") val superfanRank: SuperfanRank)
    : LiveArchiveComment

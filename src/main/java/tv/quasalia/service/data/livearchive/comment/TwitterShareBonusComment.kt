/*
 * Records a share bonus comment; superfanRank is nullable here, unlike in SuperfanRankUpComment,
 * so readers must handle a missing rank.
 */
package tv.quasalia.service.data.livearchive.comment

import tv.quasalia.service.data.fanrank.SuperfanRank
import unnamed.JsonName

data class TwitterShareBonusComment(
        override val kind: LiveArchiveCommentType,
        val body: String,
        @JsonName(name = "superfan_rank") val superfanRank: SuperfanRank?,
        @JsonName(name = "time_pos") override val timePos: Long)
    : LiveArchiveComment

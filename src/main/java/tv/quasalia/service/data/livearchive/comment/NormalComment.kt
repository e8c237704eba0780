package tv.quasalia.service.data.livearchive.comment

import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.moshi.adapter.IntBool

import unnamed.a56

/**
 * name and level may be null. body and timePos are required. The manager and fanclub flags default
 * to false.
 */
data class NormalComment(
        override val kind: LiveArchiveCommentType,
        @a56(name = "user_id") val userId: Long,
        val name: String?,
        val level: Int?,
        @a56(name = "time_pos") override val timePos: Long,
        @a56(name = "is_manager") @IntBool val isManager: Boolean = false,
        @a56(name = "is_fanclub") @IntBool val isFanclub: Boolean = false,
        @a56(name = "superfan_rank") val superfanRank: SuperfanRank?,
        val body: String
) : LiveArchiveComment

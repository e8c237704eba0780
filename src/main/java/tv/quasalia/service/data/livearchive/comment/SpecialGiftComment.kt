package tv.quasalia.service.data.livearchive.comment

import tv.quasalia.service.data.moshi.adapter.IntBool

import unnamed.a56

/**
 * Level5 or adbonus comment
 */
data class SpecialGiftComment(
        override val kind: LiveArchiveCommentType,
        @a56(name = "time_pos") override val timePos: Long,
        @a56(name = "user_id") override val userId: Long,
        @a56(name = "name") override val userName: String,
        @a56(name = "profile_image_url") override val profileImageUrl: String,
        @a56(name = "item_name") override val itemName: String,
        @a56(name = "item_expired") override val itemExpired: Boolean,
        @a56(name = "resource_id") override val resourceId: Int,
        @IntBool val anonymous: Boolean = false
) : ItemComment

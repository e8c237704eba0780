/*
 * Holds one archived item comment read from JSON, with snake_case keys mapped onto the ItemComment
 * properties by JsonName; note that the key name fills userName.
 */
package tv.quasalia.service.data.livearchive.comment

import unnamed.JsonName

/**
 * Only body is declared here beyond what ItemComment requires.
 */
data class SuperComment(
        override val kind: LiveArchiveCommentType,
        @JsonName(name = "time_pos") override val timePos: Long,
        @JsonName(name = "user_id") override val userId: Long,
        @JsonName(name ="name") override val userName: String,
        @JsonName(name = "profile_image_url") override val profileImageUrl: String,
        @JsonName(name = "item_name") override val itemName: String,
        @JsonName(name = "item_expired") override val itemExpired: Boolean,
        @JsonName(name = "resource_id") override val resourceId: Int,
        val body: String)
    : ItemComment

/*
 * Holds a stamp comment, the class used for kind 45. It has the same ItemComment fields as
 * SpecialGiftComment but no anonymous flag, and the kind field is read from the JSON itself.
 */
package tv.quasalia.service.data.livearchive.comment

import com.squareup.moshi.Json


data class StampComment(
        override val kind: LiveArchiveCommentType,
        @Json(name = "time_pos") override val timePos: Long,
        @Json(name = "user_id") override val userId: Long,
        @Json(name = "name") override val userName: String,
        @Json(name = "profile_image_url") override val profileImageUrl: String,
        @Json(name = "item_name") override val itemName: String,
        @Json(name = "item_expired") override val itemExpired: Boolean,
        @Json(name = "resource_id") override val resourceId: Int
) : ItemComment

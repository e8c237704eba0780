/*
 * Holds the viewers of a live session, parsed by Moshi-generated adapters that map snake_case keys
 * such as profile_image_url onto properties. The list and each viewer carry their own
 * direct_message object with a sendable flag. profileImageUrl is the only field that may be null.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveSessionViewers(
    val users: List<User>,
    @Json(name = "direct_message") val directMessageSendable: DirectMessageSendable
) {
    @JsonClass(generateAdapter = true)
    data class User(
        val id: Long,
        val name: String,
        @Json(name = "profile_image_url") val profileImageUrl: String?,
        val score: Int,
        @Json(name = "is_new_follow") val isNewFollow: Boolean,
        @Json(name = "direct_message") val directMessageSendable: DirectMessageSendable
    )

    @JsonClass(generateAdapter = true)
    data class DirectMessageSendable(
        val sendable: Boolean
    )
}

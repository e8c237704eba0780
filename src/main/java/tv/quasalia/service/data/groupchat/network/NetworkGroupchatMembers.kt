/*
 * Moshi model for a group chat member list; each member pairs a user with integer superfan rank
 * and role codes.
 */
package tv.quasalia.service.data.groupchat.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkGroupchatMembers(
    val members: List<Member>
) {
    data class Member(
        val user: NetworkGroupchatUser,
        @Json(name = "superfan_rank") val superfanRank: Int,
        val role: Int
    )
}

/*
 * One user entry in a JSON list, with the rank, fan count and invitation state read from their
 * keys; isBattleWelcome defaults to false when absent.
 */
package tv.quasalia.service.data.collab

import com.squareup.moshi.Json
import tv.quasalia.service.data.streamerrank.StreamerRank

data class CollabUser(
    val id: Long,
    val name: String,
    @Json(name = "profile_image_url")
    val profileImageUrl: String,
    val fan: Long,
    val rank: StreamerRank,
    @Json(name = "invitation_status")
    val invitationStatus: CollabInvitationStatus,
    @Json(name = "is_battle_welcome")
    val isBattleWelcome: Boolean = false
)

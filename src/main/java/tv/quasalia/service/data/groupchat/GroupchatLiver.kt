/*
 * Describes one liver in a groupchat listing: user info, ranks, optional groupchat and
 * direct-message states, latest archive, and board and promoter flags, read from snake_case JSON
 * keys.
 */
package tv.quasalia.service.data.groupchat

import com.squareup.moshi.Json
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.livearchive.model.LiveArchive
import tv.quasalia.service.data.streamerrank.StreamerRankStatus

/**
 * When a key is absent, boardAccessible defaults to true while isInPromoter defaults to false.
 */
data class GroupchatLiver(
    val user: User = User(),
    @Json(name = "streamer_rank")
    val streamerRank: StreamerRankStatus? = null,
    @Json(name = "superfan_rank")
    val superfanRank: SuperfanRank = SuperfanRank.NONE,
    @Json(name = "group_chat")
    val groupchat: Groupchat? = null,
    @Json(name = "board_accessible")
    val boardAccessible: Boolean = true,
    @Json(name = "direct_message")
    val directMessageStatus: DirectMessageStatus? = null,
    @Json(name = "latest_live_archive")
    val latestLiveArchive: LiveArchive? = null,
    @Json(name = "is_in_promoter")
    val isInPromoter: Boolean = false
) {
    /**
     * Missing user fields read as id 0 and empty strings.
     */
    data class User(
        val id: Long = 0,
        val name: String = "",
        @Json(name = "profile_image_url")
        val profileImageUrl: String = ""
    )
}

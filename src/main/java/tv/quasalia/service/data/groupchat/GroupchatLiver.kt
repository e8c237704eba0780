package tv.quasalia.service.data.groupchat

import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.livearchive.model.LiveArchive
import tv.quasalia.service.data.streamerrank.StreamerRankStatus
import unnamed.a56

/**
 * boardAccessible defaults to true while the other flags default to false; superfanRank defaults
 * to NONE rather than null.
 */
data class GroupchatLiver(
    val user: User = User(),
    @a56(name = "streamer_rank")
    val streamerRank: StreamerRankStatus? = null,
    @a56(name = "superfan_rank")
    val superfanRank: SuperfanRank = SuperfanRank.NONE,
    @a56(name = "group_chat")
    val groupchat: Groupchat? = null,
    @a56(name = "board_accessible")
    val boardAccessible: Boolean = true,
    @a56(name = "direct_message")
    val directMessageStatus: DirectMessageStatus? = null,
    @a56(name = "latest_live_archive")
    val latestLiveArchive: LiveArchive? = null,
    @a56(name = "is_in_promoter")
    val isInPromoter: Boolean = false
) {
    /**
     * Missing fields become id 0 and empty strings, never null.
     */
    data class User(
        val id: Long = 0,
        val name: String = "",
        @a56(name = "profile_image_url")
        val profileImageUrl: String = ""
    )
}

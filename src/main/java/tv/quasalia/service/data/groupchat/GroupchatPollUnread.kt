package tv.quasalia.service.data.groupchat

import com.squareup.moshi.JsonClass

/** GET /v5/groupchat/pollunread: how many group chat messages the user has not read yet. */
@JsonClass(generateAdapter = true)
data class GroupchatPollUnread(
    val unread: Int = 0,
)

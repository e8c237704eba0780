/*
 * Holds the state returned on entering a direct-message conversation: superfan rank, free messages
 * left, unread messages, last read id, and whether each side may send.
 */
package tv.quasalia.service.data.directmessage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.quasalia.service.data.fanrank.SuperfanRank

/**
 * Moshi's generated adapter uses SuperfanRank.NONE when superfan_rank is absent; every other key
 * is required.
 */
@JsonClass(generateAdapter = true)
data class DirectMessageEnterInfo(
    @Json(name = "superfan_rank") val superfanRank: SuperfanRank = SuperfanRank.NONE,
    @Json(name = "remaining_free_messages") val freeSendableCount: Int,
    @Json(name = "unread_messages") val unreadMessages: List<DirectMessage>,
    @Json(name = "last_read_message_id") val lastReadMessageId: Long,
    @Json(name = "my_accessible_setting") val mySendable: Boolean,
    @Json(name = "target_user_sendable") val userSendable: Boolean,
)

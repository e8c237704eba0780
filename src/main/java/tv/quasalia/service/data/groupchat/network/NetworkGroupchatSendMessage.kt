/*
 * Request body for sending a group chat message: the text plus an optional mention that targets
 * everyone or the listed user ids.
 */
package tv.quasalia.service.data.groupchat.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkGroupchatSendMessage(val message: Message) {
    data class Message(val content: String, val mention: Mention?) {
        data class Mention(
            @Json(name = "mention_all")
            val mentionAll: Boolean,
            @Json(name = "user_ids")
            val userIds: List<Long>?
        )
    }
}

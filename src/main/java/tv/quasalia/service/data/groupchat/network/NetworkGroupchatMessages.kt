/*
 * Holds one page of group chat messages parsed by Moshi, with flags telling whether earlier or
 * later pages exist. Each message carries its sender, an optional image and optional mention data.
 */
package tv.quasalia.service.data.groupchat.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkGroupchatMessages(
    @Json(name = "messages")
    private val _messages: List<Message>?,
    @Json(name = "has_prev")
    val hasPrev: Boolean = false,
    @Json(name = "has_next")
    val hasNext: Boolean = false
) {
    /**
     * Turns a missing or null messages field into an empty list, so callers never check for null.
     * It is computed once, on first access.
     */
    val messages: List<Message> by lazy { _messages ?: emptyList() }

    companion object {
        /** The messages lazy's value (DeferredInvoker kind 10). */
        @JvmStatic
        fun initLazyValue(messages: NetworkGroupchatMessages): List<Message> = messages._messages ?: emptyList()
    }

    /**
     * content becomes an empty string when the JSON omits it, while image and mention stay
     * nullable.
     */
    data class Message(
        val user: NetworkGroupchatUser,
        val role: Int,
        @Json(name = "superfan_rank")
        val superfanRank: Int,
        @Json(name = "message_id")
        val messageId: String,
        val status: Int,
        val kind: String,
        val content: String = "",
        val image: Image?,
        val created: Long,
        val mention: Mention?
    ) {
        data class Image(
            @Json(name = "image_url")
            val imageUrl: String,
            @Json(name = "thumbnail_url")
            val thumbnailUrl: String
        )

        data class Mention(
            @Json(name = "mention_all")
            val mentionAll: Boolean = false,
            val users: List<User>?
        ) {
            data class User(val id: Long, val name: String?)
        }
    }
}

/*
 * Reply to a sent message, carrying the id assigned to it and its created time.
 */
package tv.quasalia.service.data.groupchat.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkGroupchatSendMessageResponse(
    @Json(name = "message_id")
    val messageId: String,
    val created: Long
)

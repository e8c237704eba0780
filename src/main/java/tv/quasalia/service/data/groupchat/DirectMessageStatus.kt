/*
 * Moshi-parsed direct-message flags; any missing field reads as false.
 */
package tv.quasalia.service.data.groupchat

import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class DirectMessageStatus(
    val sendable: Boolean = false,
    val unread: Boolean = false
)

package tv.quasalia.service.data.groupchat

import unnamed.l56

/**
 * Both flags default to false, so a missing status is neither sendable nor unread.
 */
@l56(generateAdapter = true)
data class DirectMessageStatus(
    val sendable: Boolean = false,
    val unread: Boolean = false
)

/*
 * Pairs past and next message pages and lazily derives, once per instance, a combined message list
 * and a last-read id.
 */
package tv.quasalia.service.data.groupchat.network

import unnamed.vt1

data class NetworkGroupchatEnter(
    val past: NetworkGroupchatMessages,
    val next: NetworkGroupchatMessages
) {
    val allMessages: List<NetworkGroupchatMessages.Message> by lazy {
        vt1.a1(
            next.messages,
            past.messages
        )
    }

    val lastReadMessageId: String? by lazy {
        // Null whenever the next page holds no messages.
        if (next.messages.isNotEmpty()) {
            vt1.V0(past.messages)?.messageId
        } else {
            null
        }
    }
}

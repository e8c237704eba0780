package tv.quasalia.service.data.groupchat.model

/**
 * One page of group chat messages, oldest first, with whether older (hasPast) and newer (hasNext)
 * messages remain.
 */
data class GroupchatMessages(
    val hasPast: Boolean = false,
    val hasNext: Boolean = false,
    val messages: List<GroupchatMessage> = emptyList(),
    /** The last message the viewer read when entering the room (null when every message is read). */
    val lastReadMessageId: String? = null,
) {
    /** hasPast under the name the paging source reads. */
    val hasPrev: Boolean get() = hasPast
}

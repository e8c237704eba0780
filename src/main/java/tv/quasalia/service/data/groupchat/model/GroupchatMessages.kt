package tv.quasalia.service.data.groupchat.model

/**
 * One page of group chat messages, oldest first, with whether older (hasPast) and newer (hasNext)
 * messages remain.
 */
data class GroupchatMessages(
    val hasPast: Boolean = false,
    val hasNext: Boolean = false,
    val messages: List<GroupchatMessage> = emptyList(),
) {
    /** hasPast under the name the paging source reads. */
    val hasPrev: Boolean get() = hasPast
}

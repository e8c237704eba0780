package tv.quasalia.service.data.groupchat.model

/** A message to send to a group chat: its text and, when it mentions anyone, whom. */
data class GroupchatSendMessage(
    val content: String,
    val mention: Mention? = null,
) {
    /** Everyone (mentionAll) and/or the mentioned users' ids. */
    data class Mention(
        val mentionAll: Boolean,
        val userIds: List<Long>,
    )
}

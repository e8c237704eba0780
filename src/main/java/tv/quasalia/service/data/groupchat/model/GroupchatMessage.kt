package tv.quasalia.service.data.groupchat.model

/**
 * A group chat message as the app shows it, made from NetworkGroupchatMessages.Message by
 * GroupchatRepository. created is in seconds since the epoch.
 */
data class GroupchatMessage(
    val user: GroupchatUser,
    val messageId: String,
    val status: Status,
    val kind: Kind,
    val content: String,
    val image: Image?,
    val created: Long,
    val mention: Mention,
) {
    /** created in milliseconds, for date and time formatting. */
    val createdMillis: Long get() = created * 1000

    enum class Status(val value: Int) {
        NORMAL(0),
        DELETED(1);

        companion object {
            /** Unknown codes are read as NORMAL. */
            fun fromValue(value: Int): Status = entries.firstOrNull { it.value == value } ?: NORMAL
        }
    }

    enum class Kind(val value: String) {
        TEXT("text"),
        IMAGE("image"),
        SYSTEM_JOIN_GROUP("system_join_group"),
        SYSTEM_LIVE_SCHEDULE("system_live_schedule"),
        UNKNOWN("");

        companion object {
            /** Kinds this version does not know are read as UNKNOWN (shown as nothing). */
            fun fromValue(value: String): Kind = entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    data class Image(
        val imageUrl: String,
        val thumbnailUrl: String,
    )

    /** Who the message mentions: everyone (mentionAll) and/or the listed users. */
    data class Mention(
        val mentionAll: Boolean,
        val users: List<User>,
    ) {
        data class User(val id: Long, val name: String?) {
            val userId: Long get() = id
        }
    }
}

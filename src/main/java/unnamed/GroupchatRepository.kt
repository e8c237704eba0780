package unnamed

import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.groupchat.model.GroupchatMessage
import tv.quasalia.service.data.groupchat.model.GroupchatMessages
import tv.quasalia.service.data.groupchat.model.GroupchatSendMessage
import tv.quasalia.service.data.groupchat.model.GroupchatUser
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatMessages
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatSendMessage

class GroupchatRepository constructor(
    private val roomId: Long,
    private val remote: GroupchatRemoteSource
    ) : GroupchatDataSource {

    /** The room's requests and their queue of pushed messages (GroupchatMessageCollector). */
    @JvmField val localSource: GroupchatRemoteSource = remote


    /**
     * Deletes the given message.
     *
     * @param messageId The identifier of message.
     * @return Success, or the failure of the request.
     */
    suspend fun deleteMessage(
        messageId: String
    ): Result<Unit> {

         // Only the failure is forwarded; any success value from the remote call is dropped and
         // reported as Unit.
         remote.deleteMessage(roomId, messageId).onFailure {
            return Result.failure(it)
        }

        return Result.success(Unit)
    }


    /**
     * Sends the close request for the given identifier.
     *
     * @param messageId The identifier of message.
     * @return Success, or the failure of the request.
     */
    suspend fun closeGroupchat(
        messageId: String
    ): Result<Unit> {

        // Unlike deleteMessage, this request carries no room id; only the message identifier is
        // sent.
        remote.closeGroupchat(messageId).onFailure {
            return Result.failure(it)
        }

        return Result.success(Unit)
    }


    /**
     * Sends the given message.
     *
     * @param message The message to send.
     * @return The identifier assigned to the sent message.
     */
    override suspend fun sendMessage(
        message: GroupchatSendMessage,
    ): Result<String> {

        // A null mention stays null in the request, so no mention block is sent.
        val request = NetworkGroupchatSendMessage(
            message = NetworkGroupchatSendMessage.Message(
                content = message.content,
                mention = message.mention?.let {
                    NetworkGroupchatSendMessage.Message.Mention(
                        mentionAll = it.mentionAll,
                        userIds = it.userIds,
                    )
                },
            )
        )

        // Of the remote reply, only the assigned message identifier is kept.
        return remote.sendMessage(request).map { it.messageId }
    }

    /**
     * Fetches messages relative to the given message.
     *
     * @param messageId The identifier of the message to fetch from.
     * @param fetchSize The maximum number of messages to fetch.
     * @return The list of messages.
     */
    override suspend fun fetchMessages(messageId: String, fetchSize: Int): Result<GroupchatMessages> {
        return remote.fetchMessages(messageId, fetchSize).map {
            GroupchatMessages(
                hasNext = it.hasNext,
                messages = it.messages.toMessages(),
            )
        }
    }

    override suspend fun fetchPastMessages(messageId: String, fetchSize: Int): Result<GroupchatMessages> {
        // Only the backward paging flag is mapped here: hasPrev becomes hasPast.
        return remote.fetchLatestMessages(messageId, fetchSize).map {
            GroupchatMessages(
                hasPast = it.hasPrev,
                messages = it.messages.toMessages(),
            )
        }
    }

    override suspend fun enterGroupchat(fetchSize: Int): Result<GroupchatMessages> {
        // The two paging flags come from different halves of the reply: past supplies hasPast,
        // next supplies hasNext.
        return remote.enterGroupchat(roomId, fetchSize).map {
            GroupchatMessages(
                hasPast = it.past.hasPrev,
                hasNext = it.next.hasNext,
                messages = it.allMessages.toMessages(),
                lastReadMessageId = it.lastReadMessageId,
            )
        }
    }

    /**
     * Every message gets a non-null mention; absent mention data becomes mentionAll false with an
     * empty user list.
     */
    internal fun List<NetworkGroupchatMessages.Message>.toMessages(): MutableList<GroupchatMessage> {
        return map {
            GroupchatMessage(
                user = GroupchatUser(
                    userId = it.user.id,
                    name = it.user.name,
                    profileImageUrl = it.user.profileImageUrl,
                    role = GroupchatUser.Role.fromValue(it.role),
                    superfanRank = SuperfanRank.getRank(it.superfanRank),
                ),
                messageId = it.messageId,
                status = GroupchatMessage.Status.fromValue(it.status),
                kind = GroupchatMessage.Kind.fromValue(it.kind),
                content = it.content,
                image = it.image?.let { image ->
                    GroupchatMessage.Image(
                        imageUrl = image.imageUrl,
                        thumbnailUrl = image.thumbnailUrl,
                    )
                },
                created = it.created,
                mention = GroupchatMessage.Mention(
                    mentionAll = it.mention?.mentionAll ?: false,
                    users = it.mention?.users
                        ?.map { user ->
                            GroupchatMessage.Mention.User(
                                id = user.id,
                                name = user.name,
                            )
                        }
                        .orEmpty(),
                ),
            )
        } as MutableList<GroupchatMessage>
    }

    suspend fun report(messageId: String): Result<Unit> {
        // Same pattern as deleteMessage: a failure is forwarded, and success is reported as Unit.
        remote.report(messageId).onFailure {
            return Result.failure(it)
        }

        return Result.success(Unit)
    }

}

package unnamed

import kotlinx.coroutines.flow.update
import tv.quasalia.service.data.directmessage.DirectMessage
import tv.quasalia.service.data.directmessage.DirectMessageStatus

/**
 * Deletes the given direct message on the server. On success the message is stored with the status
 * USER_DELETED (own message) or HIDDEN (partner's message), unless it is already marked as deleted,
 * and the matching event is emitted. On failure the error is reported and a failure event is emitted.
 */
class SaveDirectMessageStatusJob(
        private val viewModel: DirectMessageViewModel,
        private val directMessage: DirectMessage
) {

    /**
     * The repository call reports its result, and the branches below handle success and failure.
     */
    suspend operator fun invoke() {
        viewModel.repository.setDirectMessageStatus(directMessage.messageId)
                .onSuccess {
                    // A message whose userId equals the session user's id counts as the user's own
                    // message.
                    val (event, updatedDirectMessage) =
                            if (directMessage.userId == viewModel.session.state.value.id)
                                DirectMessageDeletedEvent to directMessage.copy(status = DirectMessageStatus.USER_DELETED.value)
                            else
                                DirectMessageHiddenEvent to directMessage.copy(status = DirectMessageStatus.HIDDEN.value)

                    // The event is emitted before messagesById is updated, so observers can react
                    // while the map still holds the old status.
                    viewModel.events.emit(event)

                    // Entries already in a deleted status are kept, so a repeated success never
                    // overwrites them. A message missing from the map passes a null status to
                    // isDeleted.
                    viewModel.messagesById.update { currentDirectMessageStatusById ->
                        if (!DirectMessageStatus.isDeleted(currentDirectMessageStatusById[updatedDirectMessage.messageId]?.status))
                            currentDirectMessageStatusById + (updatedDirectMessage.messageId to updatedDirectMessage)
                        else
                            currentDirectMessageStatusById
                    }
                }
                .onFailure { error ->
                    ErrorReporter.report(error, null)
                    viewModel.events.emit(DirectMessageDeleteFailedEvent)
                }
    }
}

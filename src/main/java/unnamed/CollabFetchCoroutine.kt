package unnamed

import kotlinx.coroutines.flow.update
import tv.quasalia.service.data.collab.CollabErrorResponse
import tv.quasalia.service.data.collab.CollabUsers

/**
 * Runs one of the collab screen's loading tasks, selected by [mode].
 */
public final class CollabFetchCoroutine(
    private val model: CollabViewModel,
    private val mode: Int
) {

    /**
     * Mode 0 loads invite users, 1 inviting users, 2 request users and 3 the enabled setting. Any
     * other value sends CollabEvent.
     */
    public suspend fun invoke() {
        when (mode) {
            0 -> {
                val state = model.state
                val result = model.inviteRepository.fetchUsers().value
                if (result !is ApiFailure<*>) {
                    val users = result as CollabUsers
                    // A success clears any earlier invite error.
                    state.update { it.copy(inviteUsers = InviteUsers(users, 1), inviteError = null) }
                } else {
                    val error = result.error as CollabErrorResponse?
                    if (error?.title != null) {
                        state.update {
                            it.copy(inviteUsers = InviteUsers(CollabUsers(emptyList()), 1), inviteError = error)
                        }
                    } else {
                        if (error != null) {
                            model.showError(error.message)
                        }
                        state.update { it.copy(inviteUsers = InviteUsers(null, 3)) }
                    }
                }
            }
            1 -> {
                val result = model.invitationRepository.fetchUsers().value
                // A failure here reports nothing and only sets the list to null.
                val users = if (result !is ApiFailure<*>) result as CollabUsers else null
                model.state.update { it.copy(invitingUsers = InviteUsers(users, 1)) }
            }
            2 -> {
                val state = model.state
                val result = model.requestRepository.fetchUsers().value
                if (result !is ApiFailure<*>) {
                    val users = result as CollabUsers
                    state.update { it.copy(invitedUsers = InviteUsers(users, 1), invitedError = null) }
                } else {
                    // This handles errors the same way as mode 0, for the invited list and its
                    // error field.
                    val error = result.error as CollabErrorResponse?
                    if (error?.title != null) {
                        state.update {
                            it.copy(invitedUsers = InviteUsers(CollabUsers(emptyList()), 1), invitedError = error)
                        }
                    } else {
                        if (error != null) {
                            model.showError(error.message)
                        }
                        state.update { it.copy(invitedUsers = InviteUsers(null, 3)) }
                    }
                }
            }
            3 -> {
                val result = model.settingRepository.fetchEnabled().value
                if (result !is ApiFailure<*>) {
                    val enabled = result as Boolean
                    model.state.update { it.copy(enabled = enabled) }
                } else {
                    // On failure, enabled keeps its previous value. The error must be a Throwable.
                    ErrorReporter.report(result.error as Throwable, null)
                }
            }
            else -> model.events.send(CollabEvent)
        }
    }
}

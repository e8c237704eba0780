/*
 * Runs one of the collab screen's loading steps, chosen by mode, and writes the outcome into the
 * view model's state flow with update. Modes 0 and 2 load invitable and battle-invitable users
 * into separate fields; a failure that carries a titled error shows an empty list plus that error,
 * and any other failure stores a null list with 3. Mode 1 loads inviters, and mode 3 sets the
 * battle flag. Any other mode sends a CollabEvent instead of fetching.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import tv.quasalia.service.data.collab.CollabErrorResponse
import tv.quasalia.service.data.collab.CollabUsers

/**
 * Runs one of the collab screen's loading tasks, selected by [mode].
 */
public final class CollabFetchCoroutine(
    private val model: CollabViewModel,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored, so this builds the same task as the primary constructor.
     */
    constructor(model: CollabViewModel, completion: Any?, mode: Int) : this(model, mode)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val state = model.state
                val result = model.userRepository.fetchInvitableUsers()
                // A result is either an ApiFailure wrapping an error or the success value itself,
                // which is why the success branch can cast it straight to CollabUsers.
                if (result !is ApiFailure<*>) {
                    val users = result as CollabUsers
                    state.update { it.copy(primaryUsers = InviteUsers(users, 1), response = null) }
                } else {
                    val error = result.error as CollabErrorResponse?
                    if (error?.title != null) {
                        state.update {
                            it.copy(primaryUsers = InviteUsers(CollabUsers(emptyList()), 1), response = error)
                        }
                    } else {
                        // An untitled error is still shown to the user as a message, while a null
                        // error only updates the state.
                        if (error != null) {
                            CollabViewModel.sendMessage(model, error.message)
                        }
                        state.update { it.copy(primaryUsers = InviteUsers(null, 3)) }
                    }
                }
            }
            1 -> {
                val result = model.userRepository.fetchInviters()
                // A failed fetch still stores 1, but with a null user list and no error saved.
                val users = if (result !is ApiFailure<*>) result as CollabUsers else null
                model.state.update { it.copy(secondaryUsers = InviteUsers(users, 1)) }
            }
            2 -> {
                val state = model.state
                val result = model.userRepository.fetchBattleInvitableUsers()
                if (result !is ApiFailure<*>) {
                    val users = result as CollabUsers
                    state.update { it.copy(tertiaryUsers = InviteUsers(users, 1), errorResponse = null) }
                } else {
                    val error = result.error as CollabErrorResponse?
                    if (error?.title != null) {
                        state.update {
                            it.copy(tertiaryUsers = InviteUsers(CollabUsers(emptyList()), 1), errorResponse = error)
                        }
                    } else {
                        if (error != null) {
                            CollabViewModel.sendMessage(model, error.message)
                        }
                        state.update { it.copy(tertiaryUsers = InviteUsers(null, 3)) }
                    }
                }
            }
            3 -> {
                val result = model.userRepository.fetchBattleWelcome()
                if (result !is ApiFailure<*>) {
                    val enabled = result as Boolean
                    model.state.update { it.copy(isBattle = enabled) }
                } else {
                    // On failure isBattle keeps its previous value, and the error goes only to the
                    // reporter.
                    ErrorReporter.report(result.error as Throwable, null)
                }
            }
            else -> model.events.send(CollabEvent)
        }
    }
}

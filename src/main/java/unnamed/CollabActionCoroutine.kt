/*
 * Suspend block that runs one collab action for a user. Slot 0 sends an invite, slot 1 accepts an
 * invite, and any other slot sends an ItemEvent for the user on the view model's events channel.
 * For an ApiFailure, the error is cast to CollabErrorResponse and its possibly null message is
 * passed to sendMessage.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import tv.quasalia.service.data.collab.CollabErrorResponse
import tv.quasalia.service.data.collab.CollabUser

/** Runs one collab action for [user]; [flowSlot] selects which one. */
class CollabActionCoroutine(
        private val viewModel: CollabViewModel,
        private val user: CollabUser,
        private val flowSlot: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is accepted but discarded.
     */
    constructor(viewModel: CollabViewModel, user: CollabUser, completion: Any?, flowSlot: Int) : this(viewModel, user, flowSlot)

    override suspend fun invoke(scope: CoroutineScope) {
        when(flowSlot) {
            0 -> {
                val result = viewModel.userRepository.inviteUsers(user.id)
                // A successful invite produces no action here.
                if (result is ApiFailure<*>) {
                    val error = result.error as CollabErrorResponse?
                    CollabViewModel.sendMessage(viewModel, error?.message)
                }
            }

            1 -> {
                val result = viewModel.userRepository.acceptInvite(user.id)
                // Only a result that is not an ApiFailure resets the view model's state.
                if (result !is ApiFailure<*>) {
                    viewModel.resetState()
                } else {
                    val error = result.error as CollabErrorResponse?
                    CollabViewModel.sendMessage(viewModel, error?.message)
                }
            }

            else -> viewModel.events.send(ItemEvent(user))
        }
    }
}

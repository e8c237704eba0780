/*
 * Decides whether entering a fanclub needs the enter dialog. The flag starts true and turns false
 * only when a non-owner's fanclub is already subscribed in the repository. The flag is then
 * published to the state holder, and an EnterDialogEvent is sent through the view model's channel
 * when it stays true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.data.fanclub.FanclubEnterInfo

class FanclubEnterCheckLambda(
    private val enterInfo: FanclubEnterInfo?,
    private val viewModel: FanclubViewModel,
) {
    suspend fun invoke(scope: CoroutineScope) {
        var shouldChangeSubscribedState = true

        // Owners and missing enter info keep the default; others depend on their subscription
        if (enterInfo != null && enterInfo.role != Fanclub.Role.OWNER) {
            val repository = viewModel.repository
            val fanclubId = enterInfo.fanclub.id
            if (repository.isSubscribed(fanclubId)) {
                shouldChangeSubscribedState = false
            }
        }
        // The state is written before the event is sent, so whatever reacts to the dialog event
        // already sees the flag; send can suspend until the channel accepts the event.
        viewModel.stateHolder.enterRequired.value = shouldChangeSubscribedState
        if (shouldChangeSubscribedState) {
            viewModel.channel.send(EnterDialogEvent)
        }
    }
}

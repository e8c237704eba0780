package unnamed

import kotlinx.coroutines.flow.update
import tv.quasalia.service.data.MyCoin
import tv.quasalia.service.data.directmessage.DirectMessageCreateOptions

internal suspend fun DirectMessageCreateViewModel.sendThanksMessageAsync() {
    val coin: MyCoin = coinRepository.fetchMyCoin().getOrElse {
        // Report the failure, notify the screen and mark the state as failed
        ErrorReporter.report(it, null)
        uiEvents.emit(ErrorEvent(null))
        events.update { state -> state.copy(status = LoadFailed) }
        return
    }
    // Coin and status change in one update, so observers never see CoinLoaded without a coin.
    events.update { it.copy(myCoin = coin, status = CoinLoaded) }
}

internal suspend fun DirectMessageCreateViewModel.sendDirectMessageAsync() {
    // Only the resolved backgroundOption is kept, as a one-element list; the second list is always
    // empty.
    val options = repositoryCallbacks.resolve()
        .map { DirectMessageCreateOptions(listOf(it.backgroundOption), emptyList()) }
        .getOrElse {
            // Report the failure, notify the screen and mark the state as failed
            ErrorReporter.report(it, null)
            uiEvents.emit(ErrorEvent(null))
            events.update { state -> state.copy(status = LoadFailed) }
            return
        }
    // Options and status are set together, as with the coin above.
    events.update { it.copy(backgroundOptionPopulated = options, status = OptionsLoaded) }
}

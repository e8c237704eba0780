package unnamed

import androidx.compose.runtime.MutableState as ObservableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.quasalia.widget.LiveCommentListView

// Suspending bodies of coroutine blocks that take an int argument.

// LiveBroadcastViewModel
suspend fun emitRoomId(viewModel: LiveBroadcastViewModel, id: Int) {
    viewModel.indexEvents.emit(id)
}

// LiveGameRepository
suspend fun openLiveGameRoom(repo: LiveGameRepository, gameId: Int): Any? {
    // Suspends until ContinuationCallback resumes it with the POST result; the call can be
    // cancelled while waiting.
    return suspendCancellableCoroutine { ta ->
        val b1 = repo.client
        val e = ContinuationCallback(ta, 2)
        val apiClient = b1
        val newApiUrlBuilder = ApiClient.newApiUrlBuilder("/v5/livegame/room/open")
        // game_id goes in the query string and the request body is null.
        newApiUrlBuilder.addQuery("game_id", gameId.toString())
        apiClient.post(newApiUrlBuilder.build(), null, e)
    }
}

// PendingGameViewModel
suspend fun fetchPendingGame(viewModel: PendingGameViewModel, id: Int) {
    viewModel.pendingGames.fetch(id)
}

// LiveCommentListView
suspend fun delayThenRefresh(view: LiveCommentListView, delayMs: Int) {
    // delayMs is read as milliseconds; the refresh runs only after the full delay.
    delay(delayMs.toLong())
    view.refreshRunnable.run()
}

// LivegameFragment2
suspend fun loadGameRoom(fragment: LivegameFragment2, id: Int) {
    val parent = fragment.parentModel
    parent.loadRoom(id)
}

// Clears the flag if it is already set; otherwise sets it, waits 300 ms when [count]
// is above one or 2300 ms otherwise, and clears it again.
suspend fun pulseLoadingFlag(flag: ObservableState<Any?>, count: Int) {
    val holder = flag
    if (((holder.value as FlagState).state as StateValue).value as Boolean) {
        (holder.value as FlagState).update(false)
    } else {
        (holder.value as FlagState).update(true)
        // With count 1 the flag stays set for 2300 ms; with count 2 or more, for 300 ms.
        val sleepMs = if (count > 1) 300L else 2300L
        delay(sleepMs)
        (holder.value as FlagState).update(false)
    }
}

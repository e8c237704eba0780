/*
 * Runs the view model step chosen by caseIndex: cases 0, 1 and 4 and any unlisted index send an
 * event, 2 and 3 return repository results, and 5 sends a message.
 */
package unnamed

internal suspend fun DirectMessageCreateViewModel.runCase(caseIndex: Int): Any? = when (caseIndex) {
    0 -> {
        eventChannel.l(CloseEvent)
        Unit
    }

    1 -> {
        eventChannel.l(OpenEvent)
        Unit
    }

    2 -> repositoryCallbacks.read()

    3 -> repository.fetchTail()

    4 -> {
        eventChannel.l(ErrorEvent)
        Unit
    }

    5 -> {
        if (isLimited) {
            sendThanksMessageAsync(threadId, sentUsers)
        } else {
            sendDirectMessageAsync()
        }
        // Retries until compareAndSet succeeds, so a concurrent change to uiStateFlow is not lost.
        while (true) { val v = uiStateFlow.value; if (uiStateFlow.compareAndSet(v, v.copy(sendState = IdleSendState))) break }
        Unit
    }

    else -> {
        eventChannel.l(DoneEvent)
        Unit
    }
}

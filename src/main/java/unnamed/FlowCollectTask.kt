package unnamed

/**
 * Cases 0 and 1 suspend while collecting; every index above 2 emits SecondChatEvent.
 */
private suspend fun DirectMessageChatViewModel.FlowCollectTask(caseIndex: Int): Any? = when (caseIndex) {

    0 -> onSend.collect(ChatFlowCollector(this, 0))
    1 -> onError.collect(ChatFlowCollector(this, 1))
    2 -> { eventChannel.emit(FirstChatEvent); Unit }
    else -> { eventChannel.emit(SecondChatEvent); Unit }
}

/** FlowCollectTask's case [caseIndex] for the chat's tasks (ChatStateObserver, the reply button, the editor). */
internal suspend fun DirectMessageChatViewModel.runChatTask(caseIndex: Int): Any? = FlowCollectTask(caseIndex)

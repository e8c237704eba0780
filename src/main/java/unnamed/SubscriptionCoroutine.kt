package unnamed

/**
 * Both functions require UiEventFlowImpl, and any other UiEventFlow makes the cast throw.
 */
suspend fun emitWrappedEvent(event: UiEvent, events: UiEventFlow) {
    (events as UiEventFlowImpl).emit(WrappedUiEvent(event))
}

suspend fun emitEvent(events: UiEventFlow, event: UiEvent) {
    (events as UiEventFlowImpl).emit(event)
}

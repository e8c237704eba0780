package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** A one-shot event for a screen (a toast, a navigation); SubscriptionCoroutine's functions emit them. */
interface UiEvent

/** An event handed on inside another one (emitWrappedEvent). */
class WrappedUiEvent(val event: UiEvent) : UiEvent

/** The stream of a screen's UiEvents. */
interface UiEventFlow : Flow<UiEvent>

/** UiEventFlow that its owner emits into; each collector gets the events emitted while it collects. */
class UiEventFlowImpl : UiEventFlow {
    private val events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 64)

    suspend fun emit(event: UiEvent) = events.emit(event)

    override suspend fun collect(collector: FlowCollector<UiEvent>) = events.collect(collector)
}

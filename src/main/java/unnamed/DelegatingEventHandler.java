/*
 * Forwards every dispatch call, with its payload and subscriber count unchanged, to the
 * EventCallback2 given at construction.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

public final class DelegatingEventHandler implements EventCallback2 {
    public final EventCallback2 delegate;

    public DelegatingEventHandler(EventCallback2 signalHandler) {
        this.delegate = signalHandler;
    }

    @Override
    public final void dispatch(EventPayload eventPayload, int subscriberCount) {
        this.delegate.dispatch(eventPayload, subscriberCount);
    }
}

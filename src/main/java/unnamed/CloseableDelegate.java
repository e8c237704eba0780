/*
 * Ties a coroutine scope to a remembered lifecycle: being remembered does nothing, and being
 * forgotten or abandoned disposes the scope if it is a DisposableScope and cancels it otherwise.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class CloseableDelegate implements Subscribable {
    public final CoroutineScope delegate;

    public CloseableDelegate(CoroutineScope taskScope) {
        this.delegate = taskScope;
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {
        CoroutineScope taskScope = this.delegate;
        if (taskScope instanceof DisposableScope) {
            ((DisposableScope) taskScope).dispose();
        } else {
            // The cancellation carries a CompositionLeftException, so jobs in the scope end with
            // that cause.
            CoroutineRunner.cancel(taskScope, new CompositionLeftException(1));
        }
    }

    @Override
    public final void onAbandoned() {
        CoroutineScope taskScope = this.delegate;
        if (taskScope instanceof DisposableScope) {
            ((DisposableScope) taskScope).dispose();
        } else {
            CoroutineRunner.cancel(taskScope, new CompositionLeftException(1));
        }
    }
}

/*
 * Runnable that, by variant, notifies a dispatcher's listener and, for any non-zero variant,
 * dispatches click beacon events. Both variants skip the listener when the dispatcher is closed or
 * when pending holds a value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DelayedTaskRunnable implements Runnable {
    public final int variant;
    public final RemoteEventDispatcher dispatcher;

    public DelayedTaskRunnable(RemoteEventDispatcher remoteEventDispatcher, int i) {
        this.variant = i;
        this.dispatcher = remoteEventDispatcher;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        RemoteEventDispatcher remoteEventDispatcher = this.dispatcher;
        switch (variant) {
            // Variant 0 acts only when checkEnabled is false and the dispatcher is open, and it
            // never dispatches events.
            case 0:
                if (!remoteEventDispatcher.checkEnabled && !remoteEventDispatcher.isClosed) {
                    AtomicReference atomicReference = (AtomicReference) remoteEventDispatcher.config.pending;
                    // A non-null pending value takes priority:
                    // MultiRoleHelper.throwClassCastException is called and the listener is not
                    // reached.
                    if (atomicReference.get() != null) {
                        MultiRoleHelper.throwClassCastException();
                        return;
                    }
                    ClickHandler clickHandler = (ClickHandler) ((AtomicReference) remoteEventDispatcher.config.listener).get();
                    if (clickHandler != null) {
                        clickHandler.handle();
                        return;
                    }
                    return;
                }
                return;
            default:
                // The listener runs only when checkEnabled is true and the dispatcher is open, but
                // dispatchEvents below also runs when that check fails; only a non-null pending
                // value skips it.
                if (remoteEventDispatcher.checkEnabled && !remoteEventDispatcher.isClosed) {
                    AtomicReference atomicReference2 = (AtomicReference) remoteEventDispatcher.config.pending;
                    if (atomicReference2.get() != null) {
                        MultiRoleHelper.throwClassCastException();
                        return;
                    }
                    ClickHandler clickHandler2 = (ClickHandler) ((AtomicReference) remoteEventDispatcher.config.listener).get();
                    if (clickHandler2 != null) {
                        clickHandler2.handle();
                    }
                }
                remoteEventDispatcher.dispatchEvents(BeaconType.CLICK_BEACON);
                return;
        }
    }
}

/*
 * Observer implementing qs2 that reacts to destruction. onDestroy ignores the owner it receives
 * and calls a(null) on the stored g46.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class DestroyObserver implements qs2 {
    public final Lifecycle lifecycle;

    public final g46 continuation;

    public DestroyObserver(
            Lifecycle lifecycle,
            g46 continuation) {
        this.lifecycle = lifecycle;
        this.continuation = continuation;
    }

    @Override
    public final void onDestroy(hs6 owner) {
        this.continuation.a(null);
    }
}

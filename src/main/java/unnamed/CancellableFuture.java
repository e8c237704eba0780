/*
 * Counts as cancelled exactly when its stored value is a CancelledState instance.
 */
package unnamed;

public abstract class CancellableFuture
extends CasTarget
implements TrustedMarker {
    @Override
    public final boolean isCancelled() {
        Object state = this.value;
        return state instanceof CancelledState;
    }
}

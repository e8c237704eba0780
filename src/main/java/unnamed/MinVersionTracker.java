/*
 * Forwards a lifecycle event to visitor. During the call, minVersion holds the lower of its
 * current value and the event's target state; afterwards it is set to that target state. Both
 * fields must be set before visit is called.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

public final class MinVersionTracker {

    public Target visitor;
    public Lifecycle.State minVersion;

    public final void visit(LifecycleOwner source, TrackSource previousVersion) {
        Lifecycle.State newState = previousVersion.targetState();
        Lifecycle.State minState = this.minVersion;
        this.minVersion = newState.compareTo(minState) < 0 ? newState : minState;
        this.visitor.onStateChanged(source, previousVersion);
        this.minVersion = newState;
    }
}

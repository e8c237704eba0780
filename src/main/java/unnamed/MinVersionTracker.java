package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class MinVersionTracker {

    public Target visitor;
    public LifecycleState minVersion;

    public final void visit(LifecycleOwner source, TrackSource previousVersion) {
        LifecycleState newState = previousVersion.targetState();
        LifecycleState minState = this.minVersion;
        // During the callback the minimum is lowered to the new state if that is lower. For
        // example, STARTED then CREATED gives CREATED. Afterwards it becomes the new state.
        this.minVersion = newState.compareTo(minState) < 0 ? newState : minState;
        this.visitor.onStateChanged(source, previousVersion);
        this.minVersion = newState;
    }
}

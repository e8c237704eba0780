/*
 * Pushes a new options update into a shared CameraControlState from a Runnable. Each run fails any
 * completer still waiting on the state, stores the caller's completer, and, if the state is
 * active, dispatches a session-config update to the control's executor. A StateTask is attached to
 * run on the state's serial executor once that update finishes. Both variant values run the same
 * steps.
 */
package unnamed;

public final class CameraControlUpdateTask implements Runnable {
    public final int variant;
    public final CameraControlState state;
    public final CompletionCallback completer;

    public CameraControlUpdateTask(CameraControlState state, CompletionCallback completer, int variant) {
        this.variant = variant;
        this.state = state;
        this.completer = completer;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        CompletionCallback completer = this.completer;
        CameraControlState state = this.state;
        switch (variant) {
            case 0:
                {
                    // The flag stays true when the state is inactive, which marks that an update
                    // is still owed. It is cleared only after an update has been dispatched below.
                    state.pendingUpdate = true;
                    UpdateCanceledException exception = new UpdateCanceledException("Camera2CameraControl was updated with new options.");
                    // A completer still waiting for an earlier update is failed before it is replaced.
                    CompletionCallback previous = (CompletionCallback) state.completer;
                    if (previous != null) {
                        previous.fail(exception);
                        state.completer = null;
                    }
                    // The caller's completer now stays in the state until a later run of this task
                    // fails and replaces it.
                    state.completer = completer;
                    if (state.active) {
                        CameraControlCore control = (CameraControlCore) state.control;
                        // The ControlTask receives only this completer. The completer links back
                        // to the GuardedFuture through its future field, and the future wraps the
                        // completer, so the two refer to each other.
                        CompletionCallback updateCompleter = new CompletionCallback();
                        updateCompleter.cancellationFuture = new SettableResult();
                        GuardedFuture future = new GuardedFuture(updateCompleter);
                        updateCompleter.future = future;
                        updateCompleter.tag = CommonUtils.class;
                        try {
                            control.executor.execute(new ControlTask(control, updateCompleter, 24));
                            // The tag is changed to this label only if execute returns without
                            // throwing. A rejected task leaves the class as the tag.
                            updateCompleter.tag = "updateSessionConfigAsync";
                        } catch (Exception e) {
                            // A rejected execute still settles the future, with the thrown
                            // exception, so the listener attached next still runs.
                            future.completeExceptionally(e);
                        }
                        // The listener is attached to the wrapper returned by
                        // FutureUtils.withoutCancellation rather than to the future itself.
                        // StateTask 18 runs on the state's SerialExecutor when the future
                        // completes, whether it succeeds or fails.
                        FutureUtils.withoutCancellation(future).addListener(new StateTask(state, 18), (SerialExecutor) state.executor);
                        // This is reached only on the active path, so an inactive state keeps
                        // pendingUpdate set to true.
                        state.pendingUpdate = false;
                    }
                    return;
                }
            default:
                {
                    // This branch repeats the variant 0 steps exactly, so any change to one branch
                    // has to be made in the other as well.
                    state.pendingUpdate = true;
                    UpdateCanceledException exception = new UpdateCanceledException("Camera2CameraControl was updated with new options.");
                    CompletionCallback previous = (CompletionCallback) state.completer;
                    if (previous != null) {
                        previous.fail(exception);
                        state.completer = null;
                    }
                    state.completer = completer;
                    if (state.active) {
                        CameraControlCore control = (CameraControlCore) state.control;
                        CompletionCallback updateCompleter = new CompletionCallback();
                        updateCompleter.cancellationFuture = new SettableResult();
                        GuardedFuture future = new GuardedFuture(updateCompleter);
                        updateCompleter.future = future;
                        updateCompleter.tag = CommonUtils.class;
                        try {
                            control.executor.execute(new ControlTask(control, updateCompleter, 24));
                            updateCompleter.tag = "updateSessionConfigAsync";
                        } catch (Exception e) {
                            future.completeExceptionally(e);
                        }
                        FutureUtils.withoutCancellation(future).addListener(new StateTask(state, 18), (SerialExecutor) state.executor);
                        state.pendingUpdate = false;
                    }
                    return;
                }
        }
    }
}

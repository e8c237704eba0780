/*
 * Drives an AbstractChoreographer's queued work, both as a Choreographer frame callback and as a
 * Runnable posted to its handler, and each path first runs the owner's pending tasks. doFrame
 * removes any queued handler run of itself and proceeds only if a frame is scheduled. It then
 * swaps the callback list with the spare under the owner's lock and calls the callbacks outside
 * the lock. run unregisters the frame callback and clears frameScheduled when no frame callbacks
 * are queued.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback, Runnable {
    public final AbstractChoreographer dispatcher;

    public FrameCallbackDispatcher(final AbstractChoreographer dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void doFrame(final long frameTimeNanos) {
        // Removing the posted copy keeps run from also executing for this frame.
        this.dispatcher.handler.removeCallbacks(this);
        AbstractChoreographer.runPendingTasks(this.dispatcher);
        final AbstractChoreographer owner = this.dispatcher;
        ArrayList callbacks;
        synchronized (owner.lock) {
            if (!owner.frameScheduled) {
                return;
            }
            owner.frameScheduled = false;
            // swap the lists so new callbacks can be queued while these run
            callbacks = owner.frameCallbacks;
            owner.frameCallbacks = owner.spareFrameCallbacks;
            owner.spareFrameCallbacks = callbacks;
        }
        final int size = callbacks.size();
        for (int i = 0; i < size; ++i) {
            ((Choreographer.FrameCallback) callbacks.get(i)).doFrame(frameTimeNanos);
        }
        // The cleared list becomes the spare for the next swap.
        callbacks.clear();
    }

    @Override
    public final void run() {
        AbstractChoreographer.runPendingTasks(this.dispatcher);
        final AbstractChoreographer owner = this.dispatcher;
        synchronized (owner.lock) {
            // If callbacks are still queued, the frame callback stays registered so a later
            // doFrame runs them.
            if (owner.frameCallbacks.isEmpty()) {
                owner.choreographer.removeFrameCallback(this);
                owner.frameScheduled = false;
            }
        }
    }
}

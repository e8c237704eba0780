/*
 * Base for a paging source that is invalidated once. invalidate flips a shared flag and runs each
 * registered callback once. addInvalidateCallback either registers a callback or runs it at once
 * if invalidation already happened. Subclasses supply refreshKey and the suspending load.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public abstract class InvalidatingPagingSource {

    public final EditorState invalidationState = new EditorState(11);

    public final void invalidate() {
        EditorState editorState = invalidationState;
        ArrayList callbacks = (ArrayList) editorState.callbacks;
        boolean invalid = editorState.invalid;
        boolean invalidated = false;
        // Unlocked fast path. The flag is checked again under the lock, so only one caller flips
        // it and collects the callbacks.
        if (!invalid) {
            ReentrantLock lock = (ReentrantLock) editorState.lock;
            collect: {
                Iterable pending;
                try {
                    lock.lock();
                    if (editorState.invalid) {
                        break collect;
                    }
                    invalidated = true;
                    editorState.invalid = true;
                    // Copies and then clears the list under the lock, so each registration runs at
                    // most once and a later invalidate never sees it.
                    pending = ListHelpers.copyToList(callbacks);
                    callbacks.clear();
                } finally {
                    lock.unlock();
                }
                // Callbacks run outside the lock.
                for (Action callback : (Iterable<Action>) pending) {
                    callback.invoke();
                }
            }
        }
        // Logs at debug level, and only from the call that did the invalidating.
        if (invalidated && Log.isLoggable("Paging", 3)) {
            Log.d("Paging", "Invalidated PagingSource " + this, null);
        }
    }

    public final void addInvalidateCallback(Action onInvalidatedCallback) {
        EditorState editorState = invalidationState;
        editorState.getClass();
        if (editorState.invalid) {
            onInvalidatedCallback.invoke();
            return;
        }
        boolean i = false;
        try {
            ((ReentrantLock) editorState.lock).lock();
            // Checked again under the lock. A racing invalidate either finds the callback in the
            // list or makes this call run it, so none is lost, and the callback runs after the
            // lock is released.
            if (editorState.invalid) {
                i = true;
            } else {
                ((ArrayList) editorState.callbacks).add(onInvalidatedCallback);
            }
        } finally {
            ((ReentrantLock) editorState.lock).unlock();
        }
        if (i) {
            onInvalidatedCallback.invoke();
        }
    }

    public abstract Object refreshKey(PagingSnapshot pagingState);

    public abstract Object load(PageLoadParams loadParams, ContinuationBase continuationBase);
}

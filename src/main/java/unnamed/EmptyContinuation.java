/*
 * Provides two shared, fixed continuations chosen by kind. COMPLETED throws IllegalStateException
 * from getContext and resumeWith, and uses that same message as its string form. EMPTY has the
 * empty coroutine context and ignores any resume. An instance made through the public constructor
 * with a kind other than 0 behaves like EMPTY.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation COMPLETED = new EmptyContinuation(0);
    public static final EmptyContinuation EMPTY = new EmptyContinuation(1);
    public final int kind;

    public EmptyContinuation(int i) {
        this.kind = i;
    }

    @Override
    public final CoroutineContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    private final void discard(Object obj) {}

    @Override
    public final void resumeWith(Object obj) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                // The resume value is dropped without being checked for a failure.
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}

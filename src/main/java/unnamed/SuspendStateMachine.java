/*
 * Continuation frame for the suspending animateToItem call; its fields hold values kept across
 * suspension points, and each resume calls animateToItem again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends Continuation2 {
    public int count;
    public int flags;
    public float fraction;
    public int index;
    public int offset;
    public UnaryCallback owner;
    public int size;
    public ProductRepository snapshot;
    public long startTime;
    public Object result;
    public int label;

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume, so animateToItem continues
        // from this frame's saved state instead of reading its null and zero arguments.
        this.label |= Integer.MIN_VALUE;
        return ArchiveCommentComposables.animateToItem(null, null, 0L, 0.0f, null, this);
    }
}
